package common

import android.graphics.Path
import androidx.core.graphics.PathParser

/**
 * Turns SVG path data (as in a vector drawable, on a 100 x 100 box) into a [Path].
 */
object PathDataParser {
    fun parse(pathData: String): Path = PathParser.createPathFromPathData(pathData)
}
