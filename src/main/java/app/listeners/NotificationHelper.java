/*
 * Builds and posts the app's notifications on one channel with id "default", which the constructor
 * creates on API 26 and later. Each show method first picks a sound Uri from the dw table, then
 * branches on API level: the platform Notification.Builder from API 26, NotificationCompat.Builder
 * below it, where per-notification sound and priority are applied. Image notifications get their
 * picture through loadBitmap, and every tap goes through one of the PendingIntent factories, which
 * either open a target activity with extras or view a URL. setNotification posts note reminders
 * with action buttons. Posting goes through the manager cached by getManager, and every show
 * method catches any exception and only prints it.
 */
package app.listeners;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.media.AudioAttributes;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.widget.RemoteViews;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import androidx.core.app.NotificationCompat;
import androidx.core.app.TaskStackBuilder;
import brinoria.kannada.calendar.panchanga.horoscope.rashiphala.R;

/**
 * Extends ContextWrapper so that getResources, getPackageName and getSystemService resolve against
 * the base context.
 */
public class NotificationHelper extends ContextWrapper {

    /**
     * The same context as the base; every builder and intent is created with it.
     */
    public Context cxt;
    /**
     * The channel built in the constructor; it stays null below API 26.
     */
    public NotificationChannel n;
    /**
     * Starts null and is filled on the first getManager call, so the rest of the class reads it
     * through that method.
     */
    public NotificationManager m;
    /**
     * Maps a sound index to a raw resource id: index 1 gives sund_1 and index 7 gives sund_13.
     * Index 0 holds 0 because the show methods treat sound 0 as the system default sound and never
     * read dw[0]. An index above 7 throws ArrayIndexOutOfBoundsException inside their try, so
     * nothing is posted.
     */
    public int[] dw = new int[]{
            0,
            R.raw.sund_1,
            R.raw.sund_2,
            R.raw.sund_7,
            R.raw.sund_8,
            R.raw.sund_10,
            R.raw.sund_11,
            R.raw.sund_13
    };

    public NotificationHelper(Context base) {
        super(base);
        n = null;

        this.cxt = base;
        // Channels exist only from API 26. Creating a channel whose id already exists does not
        // reset its light, badge, visibility or sound, so edits here do not reach installs where
        // "default" was already created.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            n = new NotificationChannel("default",
                    "Primary Channel",
                    NotificationManager.IMPORTANCE_DEFAULT);
            n.setLightColor(Color.GREEN);
            n.setShowBadge(true);
            n.setLockscreenVisibility(Notification.VISIBILITY_PRIVATE);
            // On API 26 and later this channel sound is what plays; the per-call soundUri of the
            // show methods is applied only in their below-26 branches.
            n.setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION), new AudioAttributes.Builder()
                    .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                    .setUsage(AudioAttributes.USAGE_NOTIFICATION)
                    .build());

            // getManager is first called here, so m is already filled after construction on API 26
            // and later.
            getManager().createNotificationChannel(n);
        }

    }

    /**
     * Returns the bundled logo unless image is longer than 5 characters, in which case it is
     * fetched as a URL and decoded; for example a 4-character string such as "none" gives the logo
     * with no fetch. The fetch runs on the calling thread. A null image throws
     * NullPointerException out of this method, and a stream the decoder cannot read makes
     * decodeStream return null.
     */
    public final Bitmap loadBitmap(String image) {
        Bitmap bitmap = BitmapFactory.decodeResource(getResources(),
                R.drawable.logo);
        if (image.length() > 5) {
            try {
                String icon = image;
                URL u = new URL(icon);
                InputStream stream = (InputStream) u.getContent();
                try {
                    bitmap = BitmapFactory.decodeStream(stream);
                } finally {
                    // The stream is closed whether or not decoding succeeds.
                    stream.close();
                }
            } catch (IOException e1) {
                // A malformed URL lands here as well as a failed fetch, since
                // MalformedURLException is an IOException; the result is then the logo.
                bitmap = BitmapFactory.decodeResource(getResources(),
                        R.drawable.logo);
                e1.printStackTrace();
            }
        }

        return bitmap;
    }

    /**
     * Posts notification id, using title as content title and group key. With typeanim "bt" it
     * shows a big-text layout whose tap opens activityClass through createContentIntent; any other
     * value shows a big picture of imgurl whose tap views icontitle as a URL. Posting again with
     * the same id replaces the earlier notification.
     */
    public void showNotification(int id, String title, String message, String imgurl, String typeanim, String icontitle, int sound, Class activityClass) {

        try {

            Uri soundUri;
            // sound 0 selects the system default notification sound; any other value indexes dw,
            // so 2 gives an android.resource Uri for sund_2 in this package. Only the below-26
            // branch uses this Uri.
            soundUri = sound == 0 ? RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
                    : Uri.parse("android.resource://" + getPackageName() + "/" + dw[sound]);

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {

                // equals is called on typeanim, so a null typeanim throws and the catch drops the
                // notification. In the picture branch loadBitmap runs twice, once for the large
                // icon and once inside bigPictureStyle, so the image is fetched twice.
                Notification.Builder n2 = typeanim.equals("bt") ?
                        new Notification.Builder(cxt, "default")
                                .setContentTitle(title)
                                .setContentText("")
                                .setContentIntent(createContentIntent(icontitle, message, id, activityClass))
                                .setSmallIcon(R.drawable.ic_stat_name)
                                .setColor(Color.parseColor("#6460AA"))
                                .setLargeIcon(loadBitmap(imgurl))
                                .setGroup(title + "")
                                .setStyle(bigTextStyle(title, "Example Almanac", ""))
                                .setAutoCancel(true) :
                        new Notification.Builder(cxt, "default")
                                .setContentTitle(title)
                                .setContentText("")
                                .setContentIntent(createViewPendingIntent(icontitle))
                                .setSmallIcon(R.drawable.ic_stat_name)
                                .setColor(Color.parseColor("#6460AA"))
                                .setLargeIcon(loadBitmap(imgurl))
                                .setGroup(title + "")
                                .setStyle(bigPictureStyle(title, "Example Almanac", imgurl))
                                .setAutoCancel(true);

                getManager().notify(id, n2.build());
            } else {

                // Below API 26 the large icon is always the bundled logo, not the image from
                // imgurl, and sound and priority are set on the builder itself.
                NotificationCompat.Builder nn = new NotificationCompat.Builder(cxt, "default");

                if (typeanim.equals("bt")) {
                    nn.setSound(soundUri);
                    nn.setSmallIcon(R.drawable.ic_stat_name);
                    nn.setColor(Color.parseColor("#6460AA"));
                    nn.setLargeIcon(defaultLargeIcon());
                    nn.setAutoCancel(true);
                    nn.setPriority(NotificationCompat.PRIORITY_MAX);
                    nn.setContentIntent(createContentIntent(icontitle, message, id, activityClass));
                    nn.setContentTitle(title);
                    nn.setContentText("");
                    nn.setGroup(title + "");

                    // Same title and summary as the API 26 text branch, with an empty expanded
                    // text.
                    NotificationCompat.BigTextStyle style = messagingStyle(title, "Example Almanac", "");
                    nn.setStyle(style);

                    Notification notification = nn.build();
                    getManager().notify(id, notification);
                } else {

                    nn.setSound(soundUri);
                    nn.setSmallIcon(R.drawable.ic_stat_name);
                    nn.setColor(Color.parseColor("#6460AA"));
                    nn.setLargeIcon(defaultLargeIcon());
                    nn.setAutoCancel(true);
                    nn.setPriority(NotificationCompat.PRIORITY_MAX);
                    // As on the API 26 path, a tap on a non-"bt" notification views icontitle as a
                    // URL instead of opening activityClass.
                    nn.setContentIntent(createViewPendingIntent(icontitle));
                    nn.setContentTitle(title);
                    nn.setGroup(title + "");
                    nn.setContentText("");
                    NotificationCompat.BigPictureStyle style = new NotificationCompat.BigPictureStyle();
                    style.setBigContentTitle(title);
                    // Below API 26 only this branch fetches imgurl.
                    style.bigPicture(loadBitmap(imgurl));
                    nn.setStyle(style);

                    Notification notification = nn.build();

                    getManager().notify(id, notification);
                }
            }
        } catch (Exception e) {
            // A null argument, a sound index past the end of dw or a builder failure ends here;
            // the exception is printed and nothing is posted.
            e.printStackTrace();
        }

    }

    /**
     * Posts notification id with custom RemoteViews: a collapsed layout with the logo and
     * icontitle, plus, unless typeanim is "bt", an expanded layout that also shows the image from
     * imgurl. title serves only as the group key and message only travels in the tap intent, built
     * by createTypedIntent so the opened activity also gets type.
     */
    public void showCustomNotificationWithType(int id, String title, String message, String imgurl, String typeanim, String icontitle, String type, int sound, Class activityClass) {

        try {

            Uri soundUri;
            soundUri = sound == 0 ? RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
                    : Uri.parse("android.resource://" + getPackageName() + "/" + dw[sound]);

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                RemoteViews smalllayout = new RemoteViews(getPackageName(), R.layout.notification_shown_st);
                Notification.Builder nb = null;

                // The image view id is taken from the library's R class and the title id from the
                // app's R; the layout has to hold both ids.
                smalllayout.setImageViewResource(brinoria.diya_library.R.id.image, R.drawable.logo);
                smalllayout.setTextViewText(R.id.title, icontitle);

                if (typeanim.equals("bt")) {

                    nb = new Notification.Builder(cxt, "default")
                            .setSmallIcon(R.drawable.ic_stat_name)
                            .setColor(Color.parseColor("#6460AA"))
                            .setGroup(title + "")
                            .setCustomContentView(smalllayout);
                } else {
                    RemoteViews biglayout = new RemoteViews(getPackageName(), R.layout.notification_shown_bi);

                    biglayout.setImageViewResource(brinoria.diya_library.R.id.image, R.drawable.logo);
                    biglayout.setTextViewText(R.id.title, icontitle);
                    biglayout.setImageViewBitmap(R.id.imgg, loadBitmap(imgurl));

                    nb = new Notification.Builder(cxt, "default")
                            .setSmallIcon(R.drawable.ic_stat_name)
                            .setGroup(title + "")
                            .setColor(Color.parseColor("#6460AA"))
                            .setCustomContentView(smalllayout)
                            .setCustomBigContentView(biglayout);
                }
                // Priority, auto-cancel and the tap intent are set on the built Notification
                // rather than the builder; OR-ing PRIORITY_MAX (2) into the default 0 gives 2. On
                // API 26 and later the channel's importance rules instead, so the priority field
                // has no effect there.
                Notification notificationBuilder = nb.build();
                notificationBuilder.priority |= Notification.PRIORITY_MAX;
                notificationBuilder.flags |= Notification.FLAG_AUTO_CANCEL;

                // The request code comes from the clock, so each call gets its own PendingIntent.
                notificationBuilder.contentIntent = createTypedIntent(icontitle, message, type, id, activityClass);
                getManager().notify(id, notificationBuilder);

            } else {

                RemoteViews smalllayout = new RemoteViews(getPackageName(), R.layout.notification_shown_st);
                smalllayout.setImageViewResource(brinoria.diya_library.R.id.image, R.drawable.logo);
                smalllayout.setTextViewText(R.id.title, icontitle);

                NotificationCompat.Builder nn = null;

                if (typeanim.equals("bt")) {

                    nn = new NotificationCompat.Builder(cxt, "default");
                    nn.setSmallIcon(R.drawable.ic_stat_name);
                    nn.setColor(Color.parseColor("#6460AA"));
                    nn.setGroup(title + "");
                    nn.setContent(smalllayout);

                } else {

                    RemoteViews biglayout = new RemoteViews(getPackageName(), R.layout.notification_shown_bi);
                    biglayout.setImageViewResource(brinoria.diya_library.R.id.image, R.drawable.logo);
                    biglayout.setTextViewText(R.id.title, icontitle);
                    biglayout.setImageViewBitmap(R.id.imgg, loadBitmap(imgurl));

                    nn = new NotificationCompat.Builder(cxt, "default");
                    nn.setSmallIcon(R.drawable.ic_stat_name);
                    nn.setColor(Color.parseColor("#6460AA"));
                    nn.setGroup(title + "");
                    nn.setContent(smalllayout);
                    nn.setCustomBigContentView(biglayout);

                }

                Notification notification = nn.build();

                // Below API 26 sound goes on the built notification: sound 0 adds DEFAULT_SOUND to
                // defaults, any other value plays the dw resource Uri.
                if (sound == 0)
                    notification.defaults |= Notification.DEFAULT_SOUND;
                else
                    notification.sound = soundUri;

                notification.priority |= Notification.PRIORITY_MAX;
                notification.flags |= Notification.FLAG_AUTO_CANCEL;
                notification.contentIntent = createTypedIntent(icontitle, message, type, id, activityClass);
                getManager().notify(id, notification);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Like showNotification, but the visible titles use the fixed "Example Almanac" text and
     * icontitle instead of title: "bt" shows the fixed text as title with icontitle as expanded
     * text, other types show icontitle as title over the picture. Both branches open activityClass
     * through createContentIntent; neither views a URL.
     */
    public void showTitledNotification(int id, String title, String message, String imgurl, String typeanim, String icontitle, int sound, Class activityClass) {

        try {

            Uri soundUri;
            soundUri = sound == 0 ? RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
                    : Uri.parse("android.resource://" + getPackageName() + "/" + dw[sound]);

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {

                // In the picture branch the style's big title is the fixed text and its summary is
                // icontitle.
                Notification.Builder n2 = typeanim.equals("bt") ?
                        new Notification.Builder(cxt, "default")
                                .setContentTitle("Example Almanac")
                                .setContentText("")
                                .setContentIntent(createContentIntent(icontitle, message, id, activityClass))
                                .setSmallIcon(R.drawable.ic_stat_name)
                                .setColor(Color.parseColor("#6460AA"))
                                .setLargeIcon(loadBitmap(imgurl))
                                .setGroup(title + "")
                                .setStyle(bigTextStyle("Example Almanac", "Example Almanac", icontitle))
                                .setAutoCancel(true) :
                        new Notification.Builder(cxt, "default")
                                .setContentTitle(icontitle)
                                .setContentText("")
                                .setContentIntent(createContentIntent(icontitle, message, id, activityClass))
                                .setSmallIcon(R.drawable.ic_stat_name)
                                .setColor(Color.parseColor("#6460AA"))
                                .setLargeIcon(loadBitmap(imgurl))
                                .setGroup(title + "")
                                .setStyle(bigPictureStyle("Example Almanac", icontitle, imgurl))
                                .setAutoCancel(true);

                getManager().notify(id, n2.build());

            } else {

                if (typeanim.equals("bt")) {

                    NotificationCompat.Builder nn = new NotificationCompat.Builder(cxt, "default");
                    nn.setSound(soundUri);
                    nn.setSmallIcon(R.drawable.ic_stat_name);
                    nn.setColor(Color.parseColor("#6460AA"));
                    nn.setLargeIcon(defaultLargeIcon());
                    nn.setAutoCancel(true);
                    nn.setPriority(NotificationCompat.PRIORITY_MAX);
                    nn.setContentIntent(createContentIntent(icontitle, message, id, activityClass));
                    nn.setContentTitle("Example Almanac");
                    nn.setContentText("");
                    nn.setGroup(title + "");
                    NotificationCompat.BigTextStyle style = messagingStyle("Example Almanac", "Example Almanac", icontitle);
                    nn.setStyle(style);

                    Notification notification = nn.build();

                    getManager().notify(id, notification);

                } else {

                    NotificationCompat.Builder nn = new NotificationCompat.Builder(cxt, "default");
                    nn.setSound(soundUri);
                    nn.setSmallIcon(R.drawable.ic_stat_name);
                    nn.setColor(Color.parseColor("#6460AA"));
                    nn.setLargeIcon(defaultLargeIcon());
                    nn.setAutoCancel(true);
                    nn.setPriority(NotificationCompat.PRIORITY_MAX);
                    nn.setContentIntent(createContentIntent(icontitle, message, id, activityClass));
                    nn.setContentTitle(icontitle);
                    nn.setContentText("");
                    nn.setGroup(title + "");
                    NotificationCompat.BigPictureStyle style = new NotificationCompat.BigPictureStyle();
                    style.setBigContentTitle("Example Almanac");
                    style.bigPicture(loadBitmap(imgurl));
                    nn.setStyle(style);
                    Notification notification = nn.build();

                    getManager().notify(id, notification);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Same layouts, flags and sound handling as showCustomNotificationWithType, but the tap intent
     * comes from createContentIntent, so the opened activity gets no type extra.
     */
    public void showCustomNotificationWithIntent(int id, String title, String message, String imgurl, String typeanim, String icontitle, int sound, Class activityClass) {

        try {

            Uri soundUri;
            soundUri = sound == 0 ? RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
                    : Uri.parse("android.resource://" + getPackageName() + "/" + dw[sound]);

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {

                RemoteViews smalllayout = new RemoteViews(getPackageName(), R.layout.notification_shown_st);
                Notification.Builder nb = null;

                smalllayout.setImageViewResource(brinoria.diya_library.R.id.image, R.drawable.logo);
                smalllayout.setTextViewText(R.id.title, icontitle);

                if (typeanim.equals("bt")) {

                    nb = new Notification.Builder(cxt, "default")
                            .setSmallIcon(R.drawable.ic_stat_name)
                            .setColor(Color.parseColor("#6460AA"))
                            .setGroup(title + "")
                            .setCustomContentView(smalllayout);
                } else {

                    RemoteViews biglayout = new RemoteViews(getPackageName(), R.layout.notification_shown_bi);
                    biglayout.setImageViewResource(brinoria.diya_library.R.id.image, R.drawable.logo);
                    biglayout.setTextViewText(R.id.title, icontitle);
                    biglayout.setImageViewBitmap(R.id.imgg, loadBitmap(imgurl));
                    nb = new Notification.Builder(cxt, "default")
                            .setSmallIcon(R.drawable.ic_stat_name)
                            .setGroup(title + "")
                            .setColor(Color.parseColor("#6460AA"))
                            .setCustomContentView(smalllayout)
                            .setCustomBigContentView(biglayout);
                }


                Notification notificationBuilder = nb.build();
                notificationBuilder.priority |= Notification.PRIORITY_MAX;
                notificationBuilder.flags |= Notification.FLAG_AUTO_CANCEL;
                notificationBuilder.contentIntent = createContentIntent(icontitle, message, id, activityClass);
                getManager().notify(id, notificationBuilder);

            } else {

                RemoteViews smalllayout = new RemoteViews(getPackageName(), R.layout.notification_shown_st);

                smalllayout.setImageViewResource(brinoria.diya_library.R.id.image, R.drawable.logo);
                smalllayout.setTextViewText(R.id.title, icontitle);

                NotificationCompat.Builder nn = null;

                if (typeanim.equals("bt")) {

                    nn = new NotificationCompat.Builder(cxt, "default");

                    nn.setSmallIcon(R.drawable.ic_stat_name);
                    nn.setColor(Color.parseColor("#6460AA"));
                    nn.setGroup(title + "");
                    nn.setContent(smalllayout);
                } else {

                    RemoteViews biglayout = new RemoteViews(getPackageName(), R.layout.notification_shown_bi);
                    biglayout.setImageViewResource(brinoria.diya_library.R.id.image, R.drawable.logo);
                    biglayout.setTextViewText(R.id.title, icontitle);
                    biglayout.setImageViewBitmap(R.id.imgg, loadBitmap(imgurl));

                    nn = new NotificationCompat.Builder(cxt, "default");

                    nn.setSmallIcon(R.drawable.ic_stat_name);
                    nn.setColor(Color.parseColor("#6460AA"));
                    nn.setGroup(title + "");
                    nn.setContent(smalllayout);
                    nn.setCustomBigContentView(biglayout);
                }

                Notification notification = nn.build();

                if (sound == 0)
                    notification.defaults |= Notification.DEFAULT_SOUND;
                else
                    notification.sound = soundUri;

                notification.priority |= Notification.PRIORITY_MAX;
                notification.flags |= Notification.FLAG_AUTO_CANCEL;
                notification.contentIntent = createContentIntent(icontitle, message, id, activityClass);
                getManager().notify(id, notification);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Posts caller-built collapsed and expanded views; message is both the group key and the
     * "title" extra of the tap intent from createDismissIntent.
     */
    public void showRemoteNotification(RemoteViews smallview, RemoteViews bigview, String message, int sound, Class activityClass) {

        try {

            Uri soundUri;
            soundUri = sound == 0 ? RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
                    : Uri.parse("android.resource://" + getPackageName() + "/" + dw[sound]);

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {

                Notification notificationBuilder = new Notification.Builder(cxt, "default")
                        .setSmallIcon(R.drawable.ic_stat_name)
                        .setColor(Color.parseColor("#6460AA"))
                        .setCustomContentView(smallview)
                        .setGroup(message + "")
                        .setCustomBigContentView(bigview)
                        .build();

                notificationBuilder.flags |= Notification.FLAG_AUTO_CANCEL;
                notificationBuilder.priority |= Notification.PRIORITY_MAX;
                notificationBuilder.contentIntent = createDismissIntent(message, activityClass);

                // The id is the millisecond clock cast to int, which keeps only the low 32 bits
                // and can be negative; each call therefore posts a new notification instead of
                // replacing one, and the id is not returned to the caller.
                getManager().notify((int) System.currentTimeMillis(), notificationBuilder);
            } else {

                NotificationCompat.Builder nn = new NotificationCompat.Builder(cxt, "default");

                nn.setSmallIcon(R.drawable.ic_stat_name);
                nn.setColor(Color.parseColor("#6460AA"));
                nn.setContent(smallview);
                nn.setGroup(message + "");
                nn.setCustomBigContentView(bigview);

                Notification notification = nn.build();

                notification.priority |= Notification.PRIORITY_MAX;
                notification.flags |= Notification.FLAG_AUTO_CANCEL;

                if (sound == 0)
                    notification.defaults |= Notification.DEFAULT_SOUND;
                else
                    notification.sound = soundUri;

                notification.contentIntent = createDismissIntent(message, activityClass);

                getManager().notify((int) System.currentTimeMillis(), notification);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Platform big-picture style; it calls loadBitmap, so it may fetch over the network on the
     * calling thread.
     */
    public Notification.BigPictureStyle bigPictureStyle(String bigContentTitle, String summaryText, String url) {

        return new Notification.BigPictureStyle()
                .setBigContentTitle(bigContentTitle)
                .setSummaryText(summaryText)
                .bigPicture(loadBitmap(url));
    }

    /**
     * Builds a compat big-text style used below API 26 and by setNotification: conversationTitle
     * becomes the expanded title, user the summary line and msg the expanded text.
     */
    public NotificationCompat.BigTextStyle messagingStyle(String conversationTitle, String user, String msg) {

        NotificationCompat.BigTextStyle msgstyle = new NotificationCompat.BigTextStyle();
        msgstyle.setBigContentTitle(conversationTitle);
        msgstyle.setSummaryText(user);
        msgstyle.bigText(msg);

        return msgstyle;
    }

    /**
     * Platform big-text style for the API 26 builders, with the same mapping of title, summary and
     * text as messagingStyle.
     */
    public Notification.BigTextStyle bigTextStyle(String bigContentTitle, String summaryText, String msg) {

        return new Notification.BigTextStyle()
                .setBigContentTitle(bigContentTitle)
                .setSummaryText(summaryText)
                .bigText(msg);
    }

    /**
     * Looks up the service once and reuses it on later calls.
     */
    public final NotificationManager getManager() {
        if (m == null) {
            m = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        }

        return m;
    }

    /**
     * Decodes the bundled logo again on each call; the below-26 branches use it as the large icon.
     */
    public final Bitmap defaultLargeIcon() {

        return BitmapFactory.decodeResource(getResources(), R.drawable.logo);
    }

    /**
     * Opens activityClass with extras message, title, idd (the notification id) and Noti_add = 1,
     * with the manifest parent chain of activityClass placed under it by addParentStack.
     */
    public PendingIntent createContentIntent(String title, String st, int id, Class activityClass) {
        Intent intent = new Intent(cxt, activityClass);
        // CLEAR_TOP brings an existing instance of the activity forward and removes the activities
        // above it.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("message", st);
        intent.putExtra("title", title);
        intent.putExtra("idd", id);
        intent.putExtra("Noti_add", 1);
        TaskStackBuilder stackBuilder = TaskStackBuilder.create(cxt);
        stackBuilder.addParentStack(activityClass);
        stackBuilder.addNextIntent(intent);
        // The clock-based request code keeps each PendingIntent apart; with a shared code
        // FLAG_UPDATE_CURRENT would overwrite an earlier notification's extras. Two calls in the
        // same millisecond share a code, so the later extras replace the earlier.
        return stackBuilder.getPendingIntent((int) System.currentTimeMillis(), PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
    }

    /**
     * Builds a PendingIntent that views url as the root of a new task, for example opening a web
     * address in a browser.
     */
    public PendingIntent createViewPendingIntent(String url) {

        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));

        final List<Intent> intents = new ArrayList<Intent>();

        intents.add(intent);

        int requestCode = (int) System.currentTimeMillis();

        if (intents.isEmpty())
            throw new IllegalStateException("No intents added to TaskStackBuilder; cannot getPendingIntent");

        Intent[] intentArray = intents.toArray(new Intent[intents.size()]);

        // the root intent starts a fresh task on top of home
        intentArray[0] = new Intent(intentArray[0]).addFlags(
                Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_TASK_ON_HOME);

        // getActivities starts every intent in the array; with one element it starts only the view
        // intent.
        return PendingIntent.getActivities(cxt, requestCode, intentArray, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE, null);

    }

    /**
     * Opens activityClass with type "dn" and message as the "title" extra; unlike
     * createContentIntent it carries no idd or Noti_add extra.
     */
    public PendingIntent createDismissIntent(String message, Class activityClass) {
        Intent intent = new Intent(cxt, activityClass);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("type", "dn");
        intent.putExtra("title", message);
        TaskStackBuilder stackBuilder = TaskStackBuilder.create(cxt);
        stackBuilder.addParentStack(activityClass);
        stackBuilder.addNextIntent(intent);
        return stackBuilder.getPendingIntent((int) System.currentTimeMillis(), PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
    }

    /**
     * Same as createContentIntent plus the "type" extra, with a clock-based request code as well.
     */
    public PendingIntent createTypedIntent(String ts, String message, String type, int id, Class activityClass) {
        Intent intent = new Intent(cxt, activityClass);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("message", message);
        intent.putExtra("title", ts);
        intent.putExtra("idd", id);
        intent.putExtra("type", type);
        intent.putExtra("Noti_add", 1);
        TaskStackBuilder stackBuilder = TaskStackBuilder.create(cxt);
        stackBuilder.addParentStack(activityClass);
        stackBuilder.addNextIntent(intent);

        return stackBuilder.getPendingIntent((int) System.currentTimeMillis(), PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
    }

    /**
     * The reminder of note id (also the notification id): the note text with Snooze, Complete,
     * Delete and Edit actions. Snooze goes back to the AlarmManager receiver (type "Snooze"), the
     * others open Complete_Activity, Delete_Activity and Edit_Activity with "alarm_id"; a tap opens
     * the day page with type "alm", which shows the note. Below API 26 the sound chosen in the
     * settings ("sund_chk1") plays.
     */
    public void setNotification(String des, int id) {
        try {
            // An index above 7 throws here, and the catch below drops the reminder.
            int sound = new PrefsHelper().getInt(cxt, "sund_chk1");
            Uri soundUri = sound == 0 ? RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
                    : Uri.parse("android.resource://" + getPackageName() + "/" + dw[sound]);

            // addParentStack with this component places the day page's manifest parents under it,
            // so Back from the opened page leads through them.
            Intent open = new Intent(cxt, brinoria.kannada.calendar.panchanga.horoscope.rashiphala.Temp_date_2.class);
            open.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            open.putExtra("type", "alm");
            open.putExtra("title", des);
            open.putExtra("alarm_id", id);
            TaskStackBuilder stackBuilder = TaskStackBuilder.create(cxt);
            stackBuilder.addParentStack(open.getComponent());
            stackBuilder.addNextIntent(open);

            Intent snooze = new Intent(cxt, brinoria.kannada.calendar.panchanga.horoscope.rashiphala.AlarmManager.class);
            // The action keeps this PendingIntent apart from the alarm's own, which has the same
            // receiver and request code.
            snooze.setAction("Snooze");
            snooze.putExtra("type", "Snooze");
            snooze.putExtra("alarm_id", id);

            // The compat builder is used on every API level here; on API 26 and later the
            // "default" channel decides sound and importance.
            NotificationCompat.Builder nn = new NotificationCompat.Builder(cxt, "default");
            nn.setSound(soundUri);
            nn.setSmallIcon(R.drawable.ic_stat_name);
            nn.setColor(Color.parseColor("#6460AA"));
            nn.setLargeIcon(defaultLargeIcon());
            nn.setAutoCancel(true);
            nn.setPriority(NotificationCompat.PRIORITY_MAX);
            nn.setContentTitle("Reminder");
            nn.setContentText(des);
            nn.setStyle(messagingStyle("Reminder", "Example Almanac", des));
            // Request code id rather than the clock ties the tap intent to this note, so a second
            // reminder for the same id updates the extras of the existing PendingIntent.
            nn.setContentIntent(stackBuilder.getPendingIntent(id, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE));
            // getBroadcast delivers to the AlarmManager receiver class of the app rather than
            // starting an activity.
            nn.addAction(0, "Snooze", PendingIntent.getBroadcast(cxt, id, snooze, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE));
            // Complete, Delete and Edit each open their own activity through noteActionIntent,
            // carrying only alarm_id.
            nn.addAction(0, "Complete", noteActionIntent(brinoria.kannada.calendar.panchanga.horoscope.rashiphala.Complete_Activity.class, id));
            nn.addAction(0, "Delete", noteActionIntent(brinoria.kannada.calendar.panchanga.horoscope.rashiphala.Delete_Activity.class, id));
            nn.addAction(0, "Edit", noteActionIntent(brinoria.kannada.calendar.panchanga.horoscope.rashiphala.Edit_Activity.class, id));

            // Posted under the note id, so a later reminder for the same note replaces this one
            // and cancel with that id removes it.
            getManager().notify(id, nn.build());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /** Opens activityClass with "alarm_id" = id, in a new task as it starts from a notification. */
    public PendingIntent noteActionIntent(Class activityClass, int id) {
        Intent intent = new Intent(cxt, activityClass);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("alarm_id", id);
        // Request code id is shared with the other actions of the same note; their different
        // target components keep the PendingIntents from overwriting each other's extras.
        return PendingIntent.getActivity(cxt, id, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
    }
}
