/*
 * Describes one message entry; viewType defaults to 1, and as a plain class it gets no generated
 * equals or copy.
 */
package fenlera.me.module.model

class MeMessageDto(
    var viewType: Int = 1,
    var url: String? = null,
    var title: String = "",
    var describe:String? = null,
    var date: String? = null,
)
