package net.zalrodor.zenvivel.ktactivity

import java.io.Serializable

/** Reply of the identity submission (identity v5): its data names the identity the server accepted. */
class UserIdentityResult(val data: UserIdentityResultVo?)

/** The accepted identity, handed to the success screen as "data". */
class UserIdentityResultVo(val idString: String? = null) : Serializable
