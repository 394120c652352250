/*
 * Plain holder for one list row, whose five public string fields the activities fill in cell order
 * while parsing the sheet JSON.
 */
package app.studio.livecricket;

public class Content {
    public Content(String _Type, String _Title, String _Link,String _ContentInfo, String _Description){
        this.Type = _Type;
        this.Title = _Title;
        this.Link = _Link;
        this.ContentInfo = _ContentInfo;
        this.Description = _Description;
    }
    public String Type;
    public String Title;
    public String Link;
    public String ContentInfo;
    public String Description;
}
