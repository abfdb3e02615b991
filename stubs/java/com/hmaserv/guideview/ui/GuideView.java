// Stand-in for the unserved guideview library's GuideView: a grid with a corner, column headers, row headers and column-spanning cells, and a focused cell moved by keys or calls.
package com.hmaserv.guideview.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

/**
 * Grid positions count the header row and column as 0, so cells start at (1, 1). The first shown
 * row and column are set without the headers (0 is the first channel and the first time column).
 * Layouts come from the attributes cornerLayout, rowHeaderLayout, columnHeaderLayout and
 * cellLayout (no namespace); sizes from headerWidth, headerHeight, cellWidth and cellHeight in dp.
 */
public class GuideView extends FrameLayout {

    public interface onBindView {
        void BindCornerView(View view, ViewPosition pos);

        void BindRowHeaderView(View view, ViewPosition pos);

        void BindColumnHeaderView(View view, ViewPosition pos);

        void BindCellView(View view, ViewPosition pos, int itemType);

        int getRowsSize();

        int getColumnsSize();

        int getColumnSpan(int row, int column);
    }

    private final int cornerLayout, rowHeaderLayout, columnHeaderLayout, cellLayout;
    private final int headerWidth, headerHeight, cellWidth, cellHeight;
    private onBindView binder;
    private int firstRow, firstColumn;
    private int focusRow, focusColumn;
    private boolean restoreFocus;
    private View focusedCell;

    public GuideView(Context context, AttributeSet attrs) {
        super(context, attrs);
        cornerLayout = attrs.getAttributeResourceValue(null, "cornerLayout", 0);
        rowHeaderLayout = attrs.getAttributeResourceValue(null, "rowHeaderLayout", 0);
        columnHeaderLayout = attrs.getAttributeResourceValue(null, "columnHeaderLayout", 0);
        cellLayout = attrs.getAttributeResourceValue(null, "cellLayout", 0);
        float dp = getResources().getDisplayMetrics().density;
        headerWidth = (int) (attrs.getAttributeIntValue(null, "headerWidth", 140) * dp);
        headerHeight = (int) (attrs.getAttributeIntValue(null, "headerHeight", 40) * dp);
        cellWidth = (int) (attrs.getAttributeIntValue(null, "cellWidth", 120) * dp);
        cellHeight = (int) (attrs.getAttributeIntValue(null, "cellHeight", 60) * dp);
    }

    public void setOnBindView(onBindView binder) {
        this.binder = binder;
    }

    public void setFirstColumnPosition(int column) {
        firstColumn = Math.max(column, 0);
        focusColumn = 0;
    }

    public void setFirstRowPosition(int row) {
        firstRow = Math.max(row, 0);
        focusRow = 0;
    }

    private int visibleColumns() {
        return Math.max(2, (getWidth() > 0 ? getWidth() - headerWidth : 4 * cellWidth) / cellWidth + 1);
    }

    private int visibleRows() {
        return Math.max(2, (getHeight() > 0 ? getHeight() - headerHeight : 4 * cellHeight) / cellHeight + 1);
    }

    /** First column of the cell that covers column, found by walking back while spans reach it. */
    private int cellStart(int row, int column) {
        while (column > 1 && binder.getColumnSpan(row, column - 1) > 1) column--;
        return column;
    }

    private View add(int layout, int x, int y, int width, int height) {
        View view = LayoutInflater.from(getContext()).inflate(layout, this, false);
        LayoutParams params = new LayoutParams(width, height);
        params.leftMargin = x;
        params.topMargin = y;
        addView(view, params);
        return view;
    }

    /** Lays out and binds the shown part of the grid again, keeping the focused cell. */
    public void bindView() {
        if (binder == null) return;
        boolean hadFocus = hasFocus();
        removeAllViews();
        focusedCell = null;
        int rows = binder.getRowsSize(), columns = binder.getColumnsSize();
        if (rows < 1 || columns < 1) return;
        firstRow = Math.max(0, Math.min(firstRow, rows - 2));
        firstColumn = Math.max(0, Math.min(firstColumn, columns - 2));
        if (focusRow < 1 && rows > 1 && columns > 1) {
            focusRow = firstRow + 1;
            focusColumn = firstColumn + 1;
            hadFocus = true;
        }
        int lastRow = Math.min(rows - 1, firstRow + visibleRows());
        int lastColumn = Math.min(columns - 1, firstColumn + visibleColumns());
        for (int r = firstRow + 1; r <= lastRow; r++) {
            int y = headerHeight + (r - firstRow - 1) * cellHeight;
            for (int c = cellStart(r, firstColumn + 1); c <= lastColumn; ) {
                int span = Math.max(1, binder.getColumnSpan(r, c));
                View cell = add(cellLayout, headerWidth + (c - firstColumn - 1) * cellWidth, y, span * cellWidth, cellHeight);
                binder.BindCellView(cell, new ViewPosition(r, c), 0);
                if (r == focusRow && focusColumn >= c && focusColumn < c + span) focusedCell = cell;
                c += span;
            }
        }
        for (int c = firstColumn + 1; c <= lastColumn; c++) {
            View header = add(columnHeaderLayout, headerWidth + (c - firstColumn - 1) * cellWidth, 0, cellWidth, headerHeight);
            binder.BindColumnHeaderView(header, new ViewPosition(0, c));
        }
        for (int r = firstRow + 1; r <= lastRow; r++) {
            View header = add(rowHeaderLayout, 0, headerHeight + (r - firstRow - 1) * cellHeight, headerWidth, cellHeight);
            binder.BindRowHeaderView(header, new ViewPosition(r, 0));
        }
        binder.BindCornerView(add(cornerLayout, 0, 0, headerWidth, headerHeight), new ViewPosition(firstRow, firstColumn));
        if (hadFocus && focusedCell != null) focusedCell.requestFocusFromTouch();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        post(this::bindView);
    }

    /** Moves the focus to the cell covering (row, column), scrolling the grid to show it. */
    private void moveFocus(int row, int column) {
        if (binder == null || row < 1 || column < 1
                || row >= binder.getRowsSize() || column >= binder.getColumnsSize()) return;
        focusRow = row;
        focusColumn = column;
        if (row <= firstRow) firstRow = row - 1;
        if (row > firstRow + visibleRows() - 1) firstRow = row - visibleRows() + 1;
        if (column <= firstColumn) firstColumn = column - 1;
        if (column > firstColumn + visibleColumns() - 1) firstColumn = column - visibleColumns() + 1;
        bindView();
        if (focusedCell != null) focusedCell.requestFocusFromTouch();
    }

    public void goUp() {
        moveFocus(focusRow - 1, focusColumn);
    }

    public void goDown() {
        moveFocus(focusRow + 1, focusColumn);
    }

    public void goLeft() {
        if (focusRow > 0) moveFocus(focusRow, cellStart(focusRow, focusColumn) - 1);
    }

    public void gorRight() {
        if (focusRow > 0) moveFocus(focusRow, focusColumn + Math.max(1, binder.getColumnSpan(focusRow, focusColumn)));
    }

    /** Keeps the focused cell, so that the grid gives focus back to it when it is shown again. */
    public void saveFocus() {
        restoreFocus = true;
    }

    @Override
    protected void onVisibilityChanged(View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        if (restoreFocus && isShown() && focusedCell != null) {
            restoreFocus = false;
            focusedCell.requestFocusFromTouch();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_DPAD_UP: goUp(); return true;
            case KeyEvent.KEYCODE_DPAD_DOWN: goDown(); return true;
            case KeyEvent.KEYCODE_DPAD_LEFT: goLeft(); return true;
            case KeyEvent.KEYCODE_DPAD_RIGHT: gorRight(); return true;
            case KeyEvent.KEYCODE_ENTER:
            case KeyEvent.KEYCODE_DPAD_CENTER:
                View focused = findFocus();
                if (focused != null) focused.performClick();
                return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
