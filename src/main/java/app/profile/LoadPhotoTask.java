package app.profile;

/**
 * After ImageCompressThread: shows the compressed photo on Main_Reg2's form.
 */
public final class LoadPhotoTask implements Runnable {
    public final MainHandler handler;

    public LoadPhotoTask(MainHandler handler) {
        this.handler = handler;
    }

    @Override
    public final void run() {
        handler.activity.showPickedPhoto();
    }
}
