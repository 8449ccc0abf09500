// Stand-in for the Basic4Android Dialogs library (not served by any registry): modal dialogs in which the user picks
// a colour or types a number; Show returns once answered, with DialogResponse POSITIVE, NEGATIVE or CANCEL.
package anywheresoftware.b4a.agraham.dialogs;

import android.app.AlertDialog;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.text.InputFilter;
import android.text.InputType;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.SeekBar;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.Msgbox;
import anywheresoftware.b4a.keywords.Common;

public class InputDialog {
	private static AlertDialog.Builder builder(String title, BA ba, Bitmap icon, View content) {
		AlertDialog.Builder b = new AlertDialog.Builder(ba.activity).setTitle(title).setView(content);
		if (icon != null)
			b.setIcon(new BitmapDrawable(ba.activity.getResources(), icon));
		return b;
	}

	/** Red, green and blue sliders over a swatch of the colour they make. */
	public static class ColorPickerDialog {
		private int rgb;

		public int getRGB() {
			return rgb;
		}

		public void setRGB(int rgb) {
			this.rgb = rgb;
		}

		public int Show(String title, String positive, String cancel, String negative, BA ba, Bitmap icon) {
			LinearLayout content = new LinearLayout(ba.activity);
			content.setOrientation(LinearLayout.VERTICAL);
			final View swatch = new View(ba.activity);
			swatch.setBackgroundColor(rgb | 0xFF000000);
			content.addView(swatch, LinearLayout.LayoutParams.MATCH_PARENT, Common.DipToCurrent(48));
			final SeekBar[] channels = new SeekBar[3];
			int[] values = {Color.red(rgb), Color.green(rgb), Color.blue(rgb)};
			for (int i = 0; i < 3; i++) {
				channels[i] = new SeekBar(ba.activity);
				channels[i].setMax(255);
				channels[i].setProgress(values[i]);
				channels[i].setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
					@Override
					public void onProgressChanged(SeekBar s, int value, boolean fromUser) {
						swatch.setBackgroundColor(Color.rgb(channels[0].getProgress(), channels[1].getProgress(), channels[2].getProgress()));
					}

					@Override
					public void onStartTrackingTouch(SeekBar s) {
					}

					@Override
					public void onStopTrackingTouch(SeekBar s) {
					}
				});
				content.addView(channels[i]);
			}
			int answer = Msgbox.ask(builder(title, ba, icon, content), positive, cancel, negative);
			if (answer == Common.DialogResponse.POSITIVE)
				rgb = Color.rgb(channels[0].getProgress(), channels[1].getProgress(), channels[2].getProgress());
			return answer;
		}
	}

	/** A number of at most the given digits, typed into a field. */
	public static class NumberDialog {
		private int digits = 1;
		private int number;

		public void setDigits(int digits) {
			this.digits = digits;
		}

		public int getNumber() {
			return number;
		}

		public void setNumber(int number) {
			this.number = number;
		}

		public int Show(String title, String positive, String cancel, String negative, BA ba, Bitmap icon) {
			EditText field = new EditText(ba.activity);
			field.setInputType(InputType.TYPE_CLASS_NUMBER);
			field.setFilters(new InputFilter[] {new InputFilter.LengthFilter(digits)});
			field.setText(String.valueOf(number));
			int answer = Msgbox.ask(builder(title, ba, icon, field), positive, cancel, negative);
			if (answer == Common.DialogResponse.POSITIVE)
				number = field.length() == 0 ? 0 : Integer.parseInt(field.getText().toString());
			return answer;
		}
	}
}
