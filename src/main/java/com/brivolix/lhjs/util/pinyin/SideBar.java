/*
 * Draws the 27 index letters in equal bands down the view and maps the y of a touch to the band
 * under it. On touch down the listener's down is called. Each move into a new band reports that
 * letter, shows it in the hint view and highlights it. Up or cancel clears the highlight, hides
 * the hint and calls up. choose carries the highlighted band between touch events and draws.
 */
package com.brivolix.lhjs.util.pinyin;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

/**
 * 右侧字母索引栏: A to Z and #, one above the other. Touching a letter reports it to the listener
 * and shows it in the hint TextView; a disabled bar ignores touches.
 */
public class SideBar extends View {
    /**
     * The band index of a touch indexes this array directly, so the order of the entries is the
     * order on screen.
     */
    public static String[] letters = {"A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M", "N", "O",
            "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z", "#"};

    private OnTouchingLetterChangedListener onTouchingLetterChangedListener;
    private int choose = -1;                 //选中的字母
    private Paint paint = new Paint();
    private TextView txt;                    //显示选中字母的提示框

    public SideBar(Context context) {
        super(context);
    }

    public SideBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SideBar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setTxt(TextView txt) {
        this.txt = txt;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int height = getHeight();
        int width = getWidth();
        // Integer division: a 550-px view gives bands of 20 px, and the 10 px left over stay empty
        // below "#".
        int singleHeight = height / letters.length;
        for (int i = 0; i < letters.length; i++) {
            paint.setColor(i == choose ? Color.parseColor("#3399ff") : Color.parseColor("#666666"));
            paint.setAntiAlias(true);
            // The text is two thirds of the band height, with a floor of 1 so a very short view
            // still gets a positive size.
            paint.setTextSize(Math.max(1, singleHeight * 2 / 3));
            float xPos = width / 2f - paint.measureText(letters[i]) / 2f;
            // y is the text baseline, so letter i sits on the bottom edge of its band i.
            float yPos = singleHeight * i + singleHeight;
            canvas.drawText(letters[i], xPos, yPos, paint);
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            // Returning false lets the touch go to the views below instead.
            return false;
        }
        // Band index from y, e.g. y 300 in a 540-px view gives 300 / 540 * 27 = 15, "P". A drag
        // above or below the view yields an index outside 0..26, which the check further down
        // ignores.
        int c = (int) (event.getY() / getHeight() * letters.length);
        switch (event.getAction()) {
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                choose = -1;
                if (txt != null) {
                    txt.setVisibility(View.INVISIBLE);
                }
                if (onTouchingLetterChangedListener != null) {
                    onTouchingLetterChangedListener.up();
                }
                invalidate();
                break;
            default:
                if (event.getAction() == MotionEvent.ACTION_DOWN && onTouchingLetterChangedListener != null) {
                    onTouchingLetterChangedListener.down();
                }
                // Reporting only when the band changes means a slide within one letter calls the
                // listener once. A drag outside the view keeps the last choice.
                if (c != choose && c >= 0 && c < letters.length) {
                    if (onTouchingLetterChangedListener != null) {
                        onTouchingLetterChangedListener.onTouchingLetterChanged(letters[c]);
                    }
                    if (txt != null) {
                        txt.setText(letters[c]);
                        txt.setVisibility(View.VISIBLE);
                    }
                    choose = c;
                    invalidate();
                }
                break;
        }
        // Consuming every event while enabled keeps the move and up events of the gesture coming
        // to this view.
        return true;
    }

    public void setOnTouchingLetterChangedListener(OnTouchingLetterChangedListener onTouchingLetterChangedListener) {
        this.onTouchingLetterChangedListener = onTouchingLetterChangedListener;
    }

    public interface OnTouchingLetterChangedListener {
        void onTouchingLetterChanged(String s);

        void down();

        void up();
    }
}
