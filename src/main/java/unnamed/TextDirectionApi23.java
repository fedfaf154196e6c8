/*
 * Sets a layout builder's text direction to the heuristic returned by calling
 * getTextDirectionHeuristic on the view through ReflectUtil, with FIRSTSTRONG_LTR passed as the
 * default.
 */
package unnamed;

import android.text.StaticLayout;
import android.text.TextDirectionHeuristic;
import android.text.TextDirectionHeuristics;
import android.widget.TextView;

public class TextDirectionApi23 extends TextLayoutImpl{

	@Override
	public void applyTextDirection(StaticLayout.Builder builder, TextView textView){
		TextDirectionHeuristic heuristic = ReflectUtil.invoke(
				textView, "getTextDirectionHeuristic",
				TextDirectionHeuristics.FIRSTSTRONG_LTR
		);
		builder.setTextDirection(heuristic);
	}
}
