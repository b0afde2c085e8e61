package fenlera.uikit.module

val Int.dpToPx: Int
    get() = getDpToPx(this)
