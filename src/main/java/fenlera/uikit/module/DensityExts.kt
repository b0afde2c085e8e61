package fenlera.uikit.module

fun Int.getDpToPx(): Int = getDpToPx(this)
