package unnamed;

public class FadeCurve {
	public long startTime = Long.MIN_VALUE;
	public long endTime = -1L; // negative means the end ramp is not used
	public long offset = 0L;
	public float startValue;
	public float endValue;
	public float initialValue;
	public int holdDuration;
	public int rampDownDuration;
	public int rampUpDuration;

	public int phase = 0;
	public int mode = 0;
	// 0 before startTime; from endTime on ramps from 1 - endValue up to 1, otherwise ramps from 0 up to 0.5
	public final float valueAt(long time) {
		if (time < startTime) {
			return 0;
		} else if (endTime >= 0 && time >= endTime) {
			float minval = endValue;
			return ListAutoScroller.clamp((float) (time - endTime) / rampDownDuration, 0.0f, 1.0f) * minval + (1 - minval);
		} else {
			return ListAutoScroller.clamp((float) (time - startTime) / rampUpDuration, 0.0f, 1.0f) * 0.5f;
		}
	}
}
