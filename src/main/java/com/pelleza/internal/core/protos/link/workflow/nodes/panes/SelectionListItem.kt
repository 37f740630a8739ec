/*
 * Holds one selectable list entry as an immutable message: an id string, three optional
 * LocalizedString texts, a preselected flag and any unrecognised fields kept by number. The
 * companion's lazily built descriptor maps field numbers 1 to 5 to their wire types and property
 * getters. decodeWith rebuilds an instance from a Reader by routing each decoded field number to a
 * local variable. Any field absent from the input keeps its default value.
 */
package com.pelleza.internal.core.protos.link.workflow.nodes.panes

import com.pelleza.internal.MessageMerger.merge as mergeMessages
import unnamed.Descriptor
import unnamed.FieldDescriptor
import unnamed.Message
import unnamed.Reader
import unnamed.UnknownField

public data class SelectionListItem(
    val id: String = "",
    val title: LocalizedString? = null,
    val subtitle: LocalizedString? = null,
    val detail: LocalizedString? = null,
    val preselected: Boolean = false,
    override val unknownFields: Map<Int, UnknownField> = emptyMap(),
) : Message {
  override val descriptor: Descriptor<SelectionListItem>
    get() = SelectionListItem.descriptor

  /**
   * Computed by the inherited implementation on first access and then cached, which holds because
   * every constructor property is a val.
   */
  override val protoSize: Int by lazy { super.protoSize }

  /**
   * Hands merging with another message to the shared merger and returns the result typed as
   * SelectionListItem.
   */
  override fun plus(other: Message?): SelectionListItem = mergeMessages(this, other)

  public companion object : Message.Companion<SelectionListItem> {
    public val defaultInstance: SelectionListItem by lazy { SelectionListItem() }

    override val descriptor: Descriptor<SelectionListItem> by lazy {
      // Capacity matches the five entries added below; each entry pairs a field number with the
      // getter used to read that field from an instance.
      val fields = ArrayList<FieldDescriptor<SelectionListItem, *>>(5)
      fields.add(
          FieldDescriptor(
              this@Companion::descriptor,
              "id",
              1,
              FieldDescriptor.Type.Primitive.String(),
              SelectionListItem::id,
              jsonName = "id",
          )
      )
      fields.add(
          FieldDescriptor(
              this@Companion::descriptor,
              "title",
              2,
              FieldDescriptor.Type.Message(LocalizedString),
              SelectionListItem::title,
              jsonName = "title",
          )
      )
      fields.add(
          FieldDescriptor(
              this@Companion::descriptor,
              "subtitle",
              3,
              FieldDescriptor.Type.Message(LocalizedString),
              SelectionListItem::subtitle,
              jsonName = "subtitle",
          )
      )
      fields.add(
          FieldDescriptor(
              this@Companion::descriptor,
              "detail",
              4,
              FieldDescriptor.Type.Message(LocalizedString),
              SelectionListItem::detail,
              jsonName = "detail",
          )
      )
      fields.add(
          FieldDescriptor(
              this@Companion::descriptor,
              "preselected",
              5,
              FieldDescriptor.Type.Primitive.Bool(),
              SelectionListItem::preselected,
              jsonName = "preselected",
          )
      )
      Descriptor(SelectionListItem::class, this, fields)
    }

    override fun decodeWith(u: Reader): SelectionListItem {
      var idField = ""
      var titleField: LocalizedString? = null
      var subtitleField: LocalizedString? = null
      var detailField: LocalizedString? = null
      var preselectedField = false
      // Fields not handled here are collected into the returned unknown fields.
      val unknownFields = u.readMessage(SelectionListItem) { fieldNumber, value ->
        when (fieldNumber) {
            // Each branch casts the value without checking, so the decoded type must match the
            // descriptor entry for that number; if a number arrives twice, the later value
            // overwrites the earlier one.
            1 -> idField = value as String
            2 -> titleField = value as LocalizedString
            3 -> subtitleField = value as LocalizedString
            4 -> detailField = value as LocalizedString
            5 -> preselectedField = value as Boolean
        }
      }
      // Locals still unset after reading keep the starting values above, which equal the
      // constructor defaults.
      return SelectionListItem(
          id = idField,
          title = titleField,
          subtitle = subtitleField,
          detail = detailField,
          preselected = preselectedField,
          unknownFields = unknownFields,
      )
    }
  }
}
