package Models;

/**
 * One notice as the search screens list it: a row of noti_cal (Noti_Search) or of notify_saved
 * (Noti_Search1).
 */
public class NotificationItem {
    public int id;
    public String title, message, bm, displayTitle;
    /** noti_cal.isclose: 1 once the notice has been read. */
    public int isclose;
    public int status;
}
