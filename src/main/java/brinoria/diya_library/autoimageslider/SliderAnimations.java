package brinoria.diya_library.autoimageslider;

/** How one banner gives way to the next; SIMPLETRANSFORMATION slides them side by side. */
public enum SliderAnimations {
    SIMPLETRANSFORMATION
}
