package app.studio.livecricket.cricket;

/**
 * A news feed's display name and RSS URL. Records are equal when their names are, so
 * LinkRecords.returnUrl can look one up by name alone.
 */
public class LinkRecord {
    private String linkName;
    private String linkURL;

    public LinkRecord(String linkName, String linkURL) {
        this.linkName = linkName;
        this.linkURL = linkURL;
    }

    public String getLinkName() {
        return linkName;
    }

    public String getLinkURL() {
        return linkURL;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof LinkRecord && linkName.equals(((LinkRecord) o).linkName);
    }

    @Override
    public int hashCode() {
        return linkName.hashCode();
    }
}
