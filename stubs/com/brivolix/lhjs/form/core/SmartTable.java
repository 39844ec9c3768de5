/*
 * Draws the whole table at full size in onDraw and pans it with View.scrollTo while a finger
 * drags, so the title and header lines scroll out of view with the rows and no pinch zoom exists,
 * unlike the SmartTable library, which can zoom the table.
 */
package com.brivolix.lhjs.form.core;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import com.brivolix.lhjs.form.annotation.SmartColumn;
import com.brivolix.lhjs.form.data.CellInfo;
import com.brivolix.lhjs.form.data.column.Column;
import com.brivolix.lhjs.form.data.format.bg.BaseCellBackgroundFormat;
import com.brivolix.lhjs.form.data.style.FontStyle;
import com.brivolix.lhjs.form.utils.DensityUtils;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * Stand-in for the SmartTable library that the app had copied under its own package
 * (com.brivolix.lhjs.form), which is not in the tree: a plain grid of the @SmartColumn fields of
 * the rows given to setData, ordered by column id. From the top: the table title (the class's
 * @SmartTable name), the column letters, the parent headers (when any column has a parent), the
 * column names, then one line per row; row numbers on the left when shown. Larger than its space,
 * it scrolls by dragging. A tap on a content cell goes to the provider's listener.
 */
public class SmartTable<T> extends View {

    private TableConfig config = new TableConfig();
    private TableProvider provider = new TableProvider();
    private List<T> data = new ArrayList<>();
    private List<Column> columns = new ArrayList<>();
    private String tableName = "";

    private Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Rect rect = new Rect();
    private int[] columnWidths = new int[0];
    private int seqWidth;//左侧序号列宽
    private int lineHeight;//表名、序号和表头每行的高度
    private int headerHeight;//内容行之上各行的总高度
    private int rowHeight;
    private int contentWidth;
    private int contentHeight;
    private GestureDetector gestureDetector;

    public SmartTable(Context context) {
        this(context, null);
    }

    public SmartTable(Context context, AttributeSet attrs) {
        super(context, attrs);
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                scrollTo(clamp(getScrollX() + (int) distanceX, contentWidth - getWidth()),
                        clamp(getScrollY() + (int) distanceY, contentHeight - getHeight()));
                return true;
            }

            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                onTap(e.getX() + getScrollX(), e.getY() + getScrollY());
                return true;
            }
        });
    }

    public TableConfig getConfig() {
        return config;
    }

    public TableProvider getProvider() {
        return provider;
    }

    public List<T> getData() {
        return data;
    }

    public void setData(List<T> data) {
        this.data = data == null ? new ArrayList<T>() : data;
        columns = new ArrayList<>();
        tableName = "";
        if (!this.data.isEmpty()) {
            Class<?> clazz = this.data.get(0).getClass();
            com.brivolix.lhjs.form.annotation.SmartTable table = clazz.getAnnotation(com.brivolix.lhjs.form.annotation.SmartTable.class);
            if (table != null) {
                tableName = table.name();
            }
            for (Field field : clazz.getDeclaredFields()) {
                SmartColumn c = field.getAnnotation(SmartColumn.class);
                if (c != null) {
                    columns.add(new Column(c.id(), c.name(), c.parent(), c.width(), c.minHeight(), field));
                }
            }
            Collections.sort(columns, new Comparator<Column>() {
                @Override
                public int compare(Column a, Column b) {
                    return a.getId() - b.getId();
                }
            });
        }
        scrollTo(0, 0);
        requestLayout();
        invalidate();
    }

    private static int clamp(int value, int max) {
        return Math.max(0, Math.min(value, max));
    }

    private String value(int row, int col) {
        Object o = columns.get(col).getData(data.get(row));
        return o == null ? "" : o.toString();
    }

    private boolean hasParents() {
        for (Column c : columns) {
            if (c.getParent() != null && !c.getParent().isEmpty()) {
                return true;
            }
        }
        return false;
    }

    /**
     * 按文字和列设置计算各列宽、行高和表的大小
     */
    private void measureTable() {
        int fontSize = FontStyle.getDefaultFontSize() > 0 ? FontStyle.getDefaultFontSize() : DensityUtils.sp2px(getContext(), 12);
        paint.setTextSize(fontSize);
        int padding = DensityUtils.dp2px(getContext(), 8);
        lineHeight = (int) (paint.getFontMetrics().bottom - paint.getFontMetrics().top) + padding;
        rowHeight = lineHeight;
        columnWidths = new int[columns.size()];
        for (int i = 0; i < columns.size(); i++) {
            Column c = columns.get(i);
            rowHeight = Math.max(rowHeight, DensityUtils.dp2px(getContext(), c.getMinHeight()));
            int w = Math.max(DensityUtils.dp2px(getContext(), c.getWidth()), (int) paint.measureText(c.getColumnName()) + padding);
            for (int r = 0; r < data.size(); r++) {
                w = Math.max(w, (int) paint.measureText(value(r, i)) + padding);
            }
            columnWidths[i] = w;
        }
        seqWidth = config.isShowYSequence() ? (int) paint.measureText(String.valueOf(data.size())) + padding : 0;
        int headerRows = 1 + (config.isShowTableTitle() ? 1 : 0) + (config.isShowXSequence() ? 1 : 0) + (hasParents() ? 1 : 0);
        headerHeight = headerRows * lineHeight;
        contentWidth = seqWidth;
        for (int w : columnWidths) {
            contentWidth += w;
        }
        //不足最小宽度时把余下的宽度平分给各列
        if (contentWidth < config.getMinTableWidth() && columnWidths.length > 0) {
            int extra = (config.getMinTableWidth() - contentWidth) / columnWidths.length;
            for (int i = 0; i < columnWidths.length; i++) {
                columnWidths[i] += extra;
            }
            contentWidth += extra * columnWidths.length;
        }
        contentHeight = columns.isEmpty() ? 0 : headerHeight + rowHeight * data.size();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        measureTable();
        setMeasuredDimension(resolveSize(contentWidth, widthMeasureSpec), resolveSize(contentHeight, heightMeasureSpec));
    }

    private int columnLeft(int col) {
        int x = seqWidth;
        for (int i = 0; i < col; i++) {
            x += columnWidths[i];
        }
        return x;
    }

    private void drawCell(Canvas canvas, String text, int left, int top, int right, int bottom, int bgColor, int textColor) {
        rect.set(left, top, right, bottom);
        if (bgColor != 0) {
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(bgColor);
            canvas.drawRect(rect, paint);
        }
        drawText(canvas, text, textColor);
        drawBorder(canvas);
    }

    private void drawText(Canvas canvas, String text, int textColor) {
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(textColor);
        paint.setTextAlign(Paint.Align.CENTER);
        Paint.FontMetrics fm = paint.getFontMetrics();
        canvas.drawText(text, rect.exactCenterX(), rect.exactCenterY() - (fm.ascent + fm.descent) / 2, paint);
    }

    private void drawBorder(Canvas canvas) {
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(0xFFDDDDDD);
        canvas.drawRect(rect, paint);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (columns.isEmpty()) {
            return;
        }
        int headerColor = 0xFFF2F2F2;
        int fontColor = FontStyle.getDefaultFontColor();
        int top = 0;
        if (config.isShowTableTitle()) {
            drawCell(canvas, tableName, 0, top, contentWidth, top + lineHeight, 0, fontColor);
            top += lineHeight;
        }
        if (config.isShowXSequence()) {
            for (int i = 0; i < columns.size(); i++) {
                drawCell(canvas, String.valueOf((char) ('A' + i % 26)), columnLeft(i), top, columnLeft(i + 1), top + lineHeight, headerColor, fontColor);
            }
            top += lineHeight;
        }
        if (hasParents()) {
            //相邻且同一parent的列合并为一格
            int start = 0;
            for (int i = 1; i <= columns.size(); i++) {
                if (i == columns.size() || !columns.get(i).getParent().equals(columns.get(start).getParent())) {
                    drawCell(canvas, columns.get(start).getParent(), columnLeft(start), top, columnLeft(i), top + lineHeight, headerColor, fontColor);
                    start = i;
                }
            }
            top += lineHeight;
        }
        for (int i = 0; i < columns.size(); i++) {
            drawCell(canvas, columns.get(i).getColumnName(), columnLeft(i), top, columnLeft(i + 1), top + lineHeight, headerColor, fontColor);
        }
        top += lineHeight;

        BaseCellBackgroundFormat<CellInfo> format = config.getContentCellBackgroundFormat();
        CellInfo<T> cellInfo = new CellInfo<>();
        for (int r = 0; r < data.size(); r++) {
            if (seqWidth > 0) {
                drawCell(canvas, String.valueOf(r + 1), 0, top, seqWidth, top + rowHeight, headerColor, fontColor);
            }
            for (int c = 0; c < columns.size(); c++) {
                cellInfo.data = data.get(r);
                cellInfo.row = r;
                cellInfo.col = c;
                cellInfo.column = columns.get(c);
                cellInfo.value = value(r, c);
                rect.set(columnLeft(c), top, columnLeft(c + 1), top + rowHeight);
                int textColor = fontColor;
                if (format != null) {
                    int bgColor = format.getBackGroundColor(cellInfo);
                    if (bgColor != 0) {
                        paint.setStyle(Paint.Style.FILL);
                        paint.setColor(bgColor);
                        canvas.drawRect(rect, paint);
                    }
                    format.setBackPhoto(canvas, cellInfo, rect, paint);
                    if (format.getTextColor(cellInfo) != 0) {
                        textColor = format.getTextColor(cellInfo);
                    }
                }
                drawText(canvas, cellInfo.value, textColor);
                drawBorder(canvas);
            }
            top += rowHeight;
        }
    }

    private void onTap(float x, float y) {
        if (provider.getOnClickColumnItem() == null || y < headerHeight || x < seqWidth) {
            return;
        }
        int row = (int) ((y - headerHeight) / rowHeight);
        for (int c = 0; c < columns.size() && row < data.size(); c++) {
            if (x < columnLeft(c + 1)) {
                provider.getOnClickColumnItem().OnClickColumnItem(columns.get(c), value(row, c), columns.get(c).getData(data.get(row)), row);
                return;
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return gestureDetector.onTouchEvent(event) || super.onTouchEvent(event);
    }
}
