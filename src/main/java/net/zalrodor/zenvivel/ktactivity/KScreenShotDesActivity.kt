/*
 * Shows the screenshot-description layout and adds nothing else to the base activity.
 */
package net.zalrodor.zenvivel.ktactivity

import android.os.Bundle

import net.zalrodor.zenvivel.R

class KScreenShotDesActivity : KBaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_screen_shot_des)

    }
}
