package brinoria.diya_library.autoimageslider.IndicatorView.animation.type;

/** How the slider's page dots move from one page to the next. */
public enum IndicatorAnimationType {
    NONE, WORM
}
