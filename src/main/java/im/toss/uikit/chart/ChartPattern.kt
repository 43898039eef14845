/*
 * Two parallel arrays of drawable resource ids, holding the full patterns and their thumbnails.
 * Each getter builds a new array on every access.
 */
package im.toss.uikit.chart

import im.toss.core.R

object ChartPattern {

    val Patterns: Array<Int>
        get() = arrayOf(
            R.drawable.right_diagonal_pattern,
            R.drawable.left_diagonal_grid_pattern_01,
            R.drawable.vertical_pattern,
            R.drawable.left_diagonal_grid_pattern_02,
            R.drawable.grid_pattern,
            R.drawable.left_diagonal_pattern,
            R.drawable.right_diagonal_grid_pattern_01,
            R.drawable.horizontal_pattern,
            R.drawable.right_diagonal_grid_pattern_02
        )

    /**
     * Uses the same nine-entry order as Patterns, so index i here is the thumbnail of Patterns[i].
     */
    val Thumbnails: Array<Int>
        get() = arrayOf(
            R.drawable.right_diagonal_pattern_thumbnail,
            R.drawable.left_diagonal_grid_pattern_01_thumbnail,
            R.drawable.vertical_pattern_thumbnail,
            R.drawable.left_diagonal_grid_pattern_02_thumbnail,
            R.drawable.grid_pattern_thumbnail,
            R.drawable.left_diagonal_pattern_thumbnail,
            R.drawable.right_diagonal_grid_pattern_01_thumbnail,
            R.drawable.horizontal_pattern_thumbnail,
            R.drawable.right_diagonal_grid_pattern_02_thumbnail
        )
}
