package models

/**
 * One entry of the background changer's list: a drawable, or one of the action codes 101 (plain
 * colour), 102 (pick an image) and 103 (colour picker).
 */
class BackgroundItem(val resId: Int, var selected: Boolean)
