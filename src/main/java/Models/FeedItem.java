package Models;

/**
 * One old post in old_noti's list, as oldpost/getpost.php returns it.
 */
public class FeedItem {
    public String title, imageUrl;
    /** The post's uid on the server; getsinglepost.php takes it. */
    public int uid;
}
