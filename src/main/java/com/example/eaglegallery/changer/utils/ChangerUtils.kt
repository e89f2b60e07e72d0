/*
 * Declares an empty class whose only constructor is private, so it cannot be instantiated outside
 * itself.
 */
package com.example.eaglegallery.changer.utils

class ChangerUtils private constructor()
