package brinoria.diya_library.autoimageslider.IndicatorView.draw.controller;

/** The slider's page dots. */
public class DrawController {

    /** Told which dot was tapped. */
    public interface ClickListener {
        void onIndicatorClicked(int position);
    }
}
