package com.velvenor.app.ui.liveWithGuide;

import com.velvenor.app.data.model.guide.ChannelGuide;
import com.velvenor.app.data.model.guide.EpgListing;

import java.util.Objects;

/**
 * One item of a guide row: a time column of the header row, a channel's row header, or a cell with
 * its listing. Items are equal when their time, channel and listing are, whatever their column
 * count, so that the cells of one listing are found again by contains and indexOf.
 */
public class GuideItem {
    private TimeObject timeObject;
    private ChannelGuide channelGuide;
    private EpgListing epgListing;
    private int columnCount = 1;

    public GuideItem() {
    }

    public GuideItem(TimeObject timeObject) {
        this.timeObject = timeObject;
    }

    public GuideItem(ChannelGuide channelGuide) {
        this.channelGuide = channelGuide;
    }

    public TimeObject getTimeObject() {
        return timeObject;
    }

    public ChannelGuide getChannelGuide() {
        return channelGuide;
    }

    public EpgListing getEpgListing() {
        return epgListing;
    }

    public void setEpgListing(EpgListing epgListing) {
        this.epgListing = epgListing;
    }

    public int getColumnCount() {
        return columnCount;
    }

    public void setColumnCount(int columnCount) {
        this.columnCount = columnCount;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof GuideItem)) return false;
        GuideItem other = (GuideItem) o;
        return Objects.equals(timeObject, other.timeObject)
                && Objects.equals(channelGuide, other.channelGuide)
                && Objects.equals(epgListing, other.epgListing);
    }

    @Override
    public int hashCode() {
        return Objects.hash(timeObject, channelGuide, epgListing);
    }
}
