/*
 * Stand-in for the colour-picker library's OnColorSelectedListener (com.flask.colorpicker), which
 * no served repository holds: told each colour the user touches in a ColorPickerView.
 */
package com.flask.colorpicker;

public interface OnColorSelectedListener {
    void onColorSelected(int selectedColor);
}
