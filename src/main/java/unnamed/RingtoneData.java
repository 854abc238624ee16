/*
 * Static, mutable state shared by the music list. The titles and rawIds arrays must keep the same
 * length and order, because a row index looks up both arrays.
 */
package unnamed;

import com.app.birthday.videomaker.R;

/**
 * The tracks bundled under res/raw, by row of the music list: titles[i] names rawIds[i].
 * selectedPosition is the row ticked in the list.
 */
public class RingtoneData {

    public static String[] titles = {"Chime", "Bells", "Party", "Gentle", "Happy Birthday"};

    public static int[] rawIds = {R.raw.tone_chime, R.raw.tone_bells, R.raw.tone_party,
            R.raw.tone_gentle, R.raw.tone_birthday};

    /**
     * -1 until a row is played: no row is ticked.
     */
    public static int selectedPosition = -1;
}
