// Stand-in for the unserved guideview library's ViewPosition: a row and column of the guide grid.
package com.hmaserv.guideview.ui;

public class ViewPosition {
    private final int row;
    private final int column;

    public ViewPosition(int row, int column) {
        this.row = row;
        this.column = column;
    }

    public int getRow() {
        return row;
    }

    public int getColumn() {
        return column;
    }
}
