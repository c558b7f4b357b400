/*
 * Subclasses androidx FileProvider under its own class name, adding nothing.
 */
package brinoria.kannada.calendar.panchanga.horoscope.rashiphala;

import androidx.core.content.FileProvider;

public class PdfFileProvides extends FileProvider {

}
