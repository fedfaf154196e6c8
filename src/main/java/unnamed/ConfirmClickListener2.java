/*
 * On click, sends an ItemEvent with the letter record's uid and qty and code 23, but only when the
 * letter's cost is at least 1.
 */
package unnamed;

import android.view.View;

public class ConfirmClickListener2 implements View.OnClickListener
{
	public final LetterReadView letter;
	
	public ConfirmClickListener2(LetterReadView letter)
	{
		this.letter = letter;
	}
	
	
	@Override
	public void onClick(View v)
	{
		if (letter.cost < 1)
			return;
		
		AppContext.connection.send((new ItemEvent((int) letter.record.uid, (int) letter.record.qty, 23)));
	}
}
