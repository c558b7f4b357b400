/*
 * Subclasses FileProvider unchanged, giving the app its own provider class.
 */
package brinoria.kannada.calendar.panchanga.horoscope.rashiphala;

import androidx.core.content.FileProvider;

public class CropFileProvider extends FileProvider {
}
