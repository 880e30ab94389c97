package Responses;

/**
 * Named as a field type only; none of its keys are read.
 */
public class PathData {
}
