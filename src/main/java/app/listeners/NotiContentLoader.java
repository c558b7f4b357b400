/*
 * Runnable that finishes loading a notification view: it dismisses the progress dialog, renders
 * the activity's message as HTML in the web view, and sets the status icon to one of two text
 * bitmaps. Which bitmap is used depends on whether the title and message pair is already stored in
 * notify_saved.
 */
package app.listeners;

import android.app.ProgressDialog;
import android.database.Cursor;
import android.graphics.Color;
import android.view.View;

import app.text.util.TextUtil;
import brinoria.diya_library.R;
import brinoria.kannada.calendar.panchanga.horoscope.rashiphala.notiview_Activity;

public final class NotiContentLoader implements Runnable{
    public final NotiViewHandler task;
    public final ProgressDialog progressDialog;

    public NotiContentLoader(NotiViewHandler task, ProgressDialog progressDialog){
        this.task = task;
        this.progressDialog = progressDialog;
    }

    @Override
    public final void run(){
        NotiViewHandler task = this.task;
        ProgressDialog progressDialog = this.progressDialog;
        System.out.println("onPostExecute");
        try{
            // A dismiss failure is printed and skipped, so the content still loads.
            progressDialog.dismiss();
        }catch(Exception e){
            e.printStackTrace();
        }
        // With a null message nothing is rendered, and the status icon keeps its current state.
        if(task.activity.message != null){
            // The page puts headStyle inside head and the message inside body between line breaks;
            // the message is inserted as raw HTML.
            String html = TextUtil.appendTwo(TextUtil.createBuilderOf("<!DOCTYPE html> <html><head>").append(task.activity.headStyle).append(" </head> <body ><br>"), task.activity.message, "<br><br><br></body></html>");
            task.activity.webView.loadDataWithBaseURL("", html, "text/html", "utf-8", null);
            task.activity.statusIcon.setVisibility(View.VISIBLE);
            Cursor query = null;
            try{
                // title and message are bound as arguments so quotes in them cannot break the query
                query = task.activity.database.rawQuery("select * from notify_saved where  title = ? and message = ?", new String[]{String.valueOf(task.activity.title), task.activity.message});
                // No matching row selects the first label and any match selects the second; both
                // are drawn at the txt_25 dimension in white.
                if(query.getCount() == 0){
                    task.activity.statusIcon.setImageBitmap(notiview_Activity.createTextBitmap("ಸೇವ್", task.activity.getResources().getDimension(R.dimen.txt_25), Color.WHITE));
                }else{
                    task.activity.statusIcon.setImageBitmap(notiview_Activity.createTextBitmap("ತೊಲಗಿಸಿ", task.activity.getResources().getDimension(R.dimen.txt_25), Color.WHITE));
                }
            }catch(Exception e){
                e.printStackTrace();
            }finally{
                // The cursor is closed even when the query or the bitmap creation throws.
                if(query != null){
                    query.close();
                }
            }
        }}}
