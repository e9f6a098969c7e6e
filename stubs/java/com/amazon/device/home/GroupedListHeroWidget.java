// Stand-in for the Fire launcher's grouped list widget: named groups of list entries.
package com.amazon.device.home;

import android.content.Context;
import android.net.Uri;

import java.util.List;

public class GroupedListHeroWidget
{
    private List<Group> groups;

    public void setGroups(List<Group> groups)
    {
        this.groups = groups;
    }

    public List<Group> getGroups()
    {
        return groups;
    }

    public static class Group
    {
        private String groupName;
        private List<ListEntry> listEntries;

        public void setGroupName(String groupName)
        {
            this.groupName = groupName;
        }

        public String getGroupName()
        {
            return groupName;
        }

        public void setListEntries(List<ListEntry> listEntries)
        {
            this.listEntries = listEntries;
        }

        public List<ListEntry> getListEntries()
        {
            return listEntries;
        }
    }

    public static class ListEntry
    {
        private String primaryText;
        private String secondaryText;
        private Uri primaryIcon;
        private HeroWidgetIntent contentIntent;
        private float starRating;

        public ListEntry(Context context)
        {
        }

        public void setPrimaryText(String primaryText)
        {
            this.primaryText = primaryText;
        }

        public String getPrimaryText()
        {
            return primaryText;
        }

        public void setSecondaryText(String secondaryText)
        {
            this.secondaryText = secondaryText;
        }

        public String getSecondaryText()
        {
            return secondaryText;
        }

        public void setPrimaryIcon(Uri primaryIcon)
        {
            this.primaryIcon = primaryIcon;
        }

        public Uri getPrimaryIcon()
        {
            return primaryIcon;
        }

        public void setContentIntent(HeroWidgetIntent contentIntent)
        {
            this.contentIntent = contentIntent;
        }

        public HeroWidgetIntent getContentIntent()
        {
            return contentIntent;
        }

        public void setStarRating(float starRating)
        {
            this.starRating = starRating;
        }

        public float getStarRating()
        {
            return starRating;
        }
    }
}
