/*
 * Declares an activity that adds nothing to CCBBaseWebViewActivity's behavior.
 */
package net.zalrodor.zenvivel.ktactivity

import com.ccbsdk.ui.activity.CCBBaseWebViewActivity

class CCBH5CustomActivity : CCBBaseWebViewActivity()
