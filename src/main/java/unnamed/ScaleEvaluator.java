package unnamed;

/**
 * Works out scales between a start and an end: numbers in proportion, others at the end.
 */
public class ScaleEvaluator {
    public Object evaluate(float fraction, Object start, Object end) {
        if (start instanceof Number && end instanceof Number) {
            float a = ((Number) start).floatValue();
            return a + fraction * (((Number) end).floatValue() - a);
        }
        return fraction < 1f ? start : end;
    }
}
