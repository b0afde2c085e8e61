/*
 * Draws a KeyboardView's keys as usual and then paints over the delete, '1', '-' and '.' keys with
 * custom backgrounds, an icon and text. For delete and '-', the pressed background depends on
 * flags of the BaseKeyboardHelper this view makes in its constructor, while '.' follows the key's
 * own pressed state. The '-' and '.' labels are placed vertically with the text height measured
 * when '1' was last drawn, so all three share one baseline offset.
 */
package net.zalrodor.zenvivel.inputmethod;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.inputmethodservice.Keyboard;
import android.inputmethodservice.KeyboardView;
import android.util.AttributeSet;
import android.util.Log;

import java.util.List;

import net.zalrodor.zenvivel.R;
import net.zalrodor.zenvivel.utils.DensityUtils;

public class CustomKeyboardView extends KeyboardView {
    /**
     * Kept for the dp-to-pixel text size conversions in onDraw.
     */
    Context context;
    /**
     * A fresh helper made in the constructor; onDraw only reads its isDeletePressed and
     * isDashPressed.
     */
    private BaseKeyboardHelper keyboardHelper;
    /**
     * Pixel height of the "1" label, set each time the '1' key is drawn; 0 until then, which puts
     * the '-' and '.' baselines at their key centres.
     */
    private int digitHeight;
    public CustomKeyboardView(Context context, AttributeSet attrs) {
        super(context,attrs);
        this.context=context;
        keyboardHelper=new BaseKeyboardHelper();
    }

    @Override
    public void onDraw(Canvas canvas) {
        Log.i("KeyBoardUtil2","onDraw");
        // Default key drawing runs first, so the shapes, icon and text below are painted over it.
        super.onDraw(canvas);
        List<Keyboard.Key> keyList = getKeyboard().getKeys();
        for (Keyboard.Key key : keyList) {
            Drawable normalDrawable;
            Drawable pressDrawable;
            // Only the first code of each key picks a case; keys with any other code keep the
            // default drawing.
            switch (key.codes[0]) {
                case Keyboard.KEYCODE_DELETE: //删除
                    normalDrawable = getResources().getDrawable(R.drawable.shape_input_grey_key);
                    pressDrawable = getResources().getDrawable(R.drawable.shape_input_white_key);
                    normalDrawable.setBounds(key.x, key.y, key.x + key.width, key.y + key.height);
                    pressDrawable.setBounds(key.x, key.y, key.x + key.width, key.y + key.height);
                    // The normal shape is always drawn first and the chosen shape on top, so an
                    // unpressed key gets the normal shape twice.
                    normalDrawable.draw(canvas);
                    if (keyboardHelper.isDeletePressed()) {
                        pressDrawable.draw(canvas);
                    } else {
                        normalDrawable.draw(canvas);
                    }
                    Drawable deleteDrawable= getResources().getDrawable(R.drawable.base_key_delete);
                    int deleteWidth = deleteDrawable.getIntrinsicWidth();
                    int deleteHeight = deleteDrawable.getIntrinsicHeight();
                    // Centres the icon at its intrinsic size: for a key at x=0, width 120 and an
                    // icon 40 wide, left is 0+60-20=40 and right 0+60+20=80; integer division
                    // drops a pixel for odd sizes.
                    deleteDrawable.setBounds(key.x+key.width/2-deleteWidth/2,key.y+key.height/2-deleteHeight/2,key.x+key.width/2+deleteWidth/2,key.y+key.height/2+deleteHeight/2);
                    deleteDrawable.draw(canvas);
                    break;
                case 49://1
                    Rect bounds1 = new Rect();
                    Paint paint1 = new Paint();
                    paint1.setTextSize(DensityUtils.dp2px(context, 24.0F));
                    paint1.setColor(getResources().getColor(R.color.ejy_color_black));
                    paint1.getTextBounds("1", 0, 1, bounds1);
                    int textHeight1 = bounds1.height();
                    int textweidth1 = bounds1.width();
                    paint1.setAntiAlias(true);
                    // Saved for the '-' and '.' keys, which measure only their own width and reuse
                    // this height.
                    digitHeight=textHeight1;
                    // drawText takes the baseline, so adding half the text height to the key's
                    // centre y centres the glyph: key.y 0, height 100 and text 30 high give a
                    // baseline of 65.
                    canvas.drawText("1", key.x + key.width / 2 - textweidth1 / 2, key.y + key.height / 2 + textHeight1 / 2, paint1);
                    break;
                case 45://-
                    normalDrawable = getResources().getDrawable(R.drawable.shape_input_grey_key);
                    pressDrawable = getResources().getDrawable(R.drawable.shape_input_white_key);
                    normalDrawable.setBounds(key.x, key.y, key.x + key.width, key.y + key.height);
                    pressDrawable.setBounds(key.x, key.y, key.x + key.width, key.y + key.height);
                    normalDrawable.draw(canvas);
                    if (keyboardHelper.isDashPressed()) {
                        pressDrawable.draw(canvas);
                    } else {
                        normalDrawable.draw(canvas);
                    }
                    //draw text
                    Rect bounds2 = new Rect();
                    Paint paint2 = new Paint();
                    paint2.setTextSize(DensityUtils.dp2px(context, 24.0F));
                    paint2.setColor(getResources().getColor(R.color.ejy_color_black));
                    String dash=" - ";
                    paint2.getTextBounds(dash, 0, dash.length(), bounds2);
                    int textweidth2 = bounds2.width();
                    paint2.setAntiAlias(true);
                    // Uses digitHeight, not this text's own height, so the dash sits at the same
                    // offset from the key centre as the "1" label.
                    canvas.drawText(dash, key.x + key.width / 2 - textweidth2 / 2, key.y + key.height / 2 + digitHeight / 2, paint2);
                    break;
                case 46://.
                    normalDrawable = getResources().getDrawable(R.drawable.shape_input_grey_key);
                    pressDrawable = getResources().getDrawable(R.drawable.shape_input_white_key);
                    normalDrawable.setBounds(key.x, key.y, key.x + key.width, key.y + key.height);
                    pressDrawable.setBounds(key.x, key.y, key.x + key.width, key.y + key.height);
                    normalDrawable.draw(canvas);
                    // Unlike delete and '-', this key's background follows Keyboard.Key.pressed,
                    // which the view itself keeps.
                    if (key.pressed) {
                        pressDrawable.draw(canvas);
                    } else {
                        normalDrawable.draw(canvas);
                    }
                    //draw text
                    Rect bounds3 = new Rect();
                    Paint paint3 = new Paint();
                    paint3.setTextSize(DensityUtils.dp2px(context, 24.0F));
                    paint3.setColor(getResources().getColor(R.color.ejy_color_black));
                    String point=" . ";
                    paint3.getTextBounds(point, 0, point.length(), bounds3);
                    int textweidth3 = bounds3.width();
                    paint3.setAntiAlias(true);
                    // As with '-', the vertical offset comes from digitHeight rather than from the
                    // measured bounds of " . ".
                    canvas.drawText(point, key.x + key.width / 2 - textweidth3 / 2, key.y + key.height / 2 +digitHeight / 2, paint3);
                    break;
            }
        }
    }
}
