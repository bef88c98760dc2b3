/*
 * Shows chat messages in a vertical list and lets the user copy, delete or multi-select text
 * messages. When attached, the widget installs its own adapter. The adapter picks a layout from
 * each message's sender and type, and each holder binds one message. Selection state lives only in
 * the adapter: holders read it on bind and write it through addToSelection and
 * removeFromSelection. startSelection must run before a message is added, because it replaces the
 * selected list.
 */
package app.eleven.com.fastfiletransfer.widgets

import android.app.Activity
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.eleven.com.fastfiletransfer.R
import chat.ChatMessage
import chat.MessageSender
import chat.MessageType
import com.cocosw.bottomsheet.BottomSheet
import decoration.ListItemDecoration
import messaging.MessageActions

class MessageListWidget(
    context: Context, attrs: AttributeSet?
) : RecyclerView(context, attrs) {

    val messageList: MutableList<ChatMessage> = mutableListOf()
    val messageAdapter: MessageAdapter = MessageAdapter()

    // Not wired to anything: always reads as null and ignores assignments.
    var onLongClickMessageListener: MessageLongClickListener?
        get() = null
        set(value) {
        }

    private fun createLayoutManager(): LayoutManager {
        return LinearLayoutManager(context)
    }

    /**
     * The layout manager, animator and adapter are assigned on every attach, so each time the view
     * rejoins a window a fresh LinearLayoutManager replaces the previous one.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        layoutManager = createLayoutManager()
        itemAnimator = DefaultItemAnimator()
        adapter = messageAdapter
        this.h(ListItemDecoration())
    }

    /**
     * Both checks use equals, so when a message's data changes the diff sees the old item removed
     * and a new one inserted, rather than one item updated in place.
     */
    class MessageDiffCallback : DiffUtil.ItemCallback<ChatMessage>() {

        override fun areItemsTheSame(oldItem: ChatMessage, newItem: ChatMessage): Boolean {
            return newItem == oldItem
        }

        override fun areContentsTheSame(oldItem: ChatMessage, newItem: ChatMessage): Boolean {
            return newItem == oldItem
        }
    }

    class MessageAdapter : ListAdapter<ChatMessage, BaseMessageHolder>(MessageDiffCallback()) {
        // View types: sender (me / other) combined with content (text / file)
        private val meTextType = 0
        private val meFileType = 1
        /**
         * Codes for the other sender start at 100. onCreateViewHolder has no branch for
         * otherTextType, so that code falls to the else branch, which inflates the other-sender
         * text layout.
         */
        private val otherTextType = 100
        private val otherFileType = 101
        private var selectionMode = false
        /**
         * Membership is judged by equals. addToSelection skips a message that is already present,
         * so the list never holds two equal messages.
         */
        private var selectedMessages = mutableListOf<ChatMessage>()
        private var selectionListener: SelectionListener? = null

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseMessageHolder {
            return when (viewType) {
                meTextType -> {
                    val view = LayoutInflater.from(parent.context).inflate(R.layout.me_text_message_item, parent, false)
                    TextMessageHolder(view)
                }
                meFileType -> {
                    val view = LayoutInflater.from(parent.context).inflate(R.layout.me_file_message_item, parent, false)
                    FileMessageHolder(view)
                }
                otherFileType -> {
                    val view = LayoutInflater.from(parent.context).inflate(R.layout.other_file_message_item, parent, false)
                    FileMessageHolder(view)
                }
                else -> {
                    val view = LayoutInflater.from(parent.context).inflate(R.layout.other_text_message_item, parent, false)
                    TextMessageHolder(view)
                }
            }
        }

        override fun onBindViewHolder(holder: BaseMessageHolder, position: Int) {
            val message = getItem(position)
            holder.bind(message, this)
        }

        fun addToSelection(message: ChatMessage) {
            if (!selectedMessages.contains(message)) {
                selectedMessages.add(message)
            }
        }

        fun removeFromSelection(message: ChatMessage) {
            selectedMessages.remove(message)
        }

        /**
         * Returns the live list, not a copy. startSelection swaps in a new list, so a reference
         * taken before that call stops reflecting later changes.
         */
        fun getSelectedMessages() = selectedMessages

        fun startSelection() {
            selectionMode = true
            selectedMessages = mutableListOf()
            selectionListener?.onSelectionStarted()
        }

        /**
         * Leaves selectedMessages as it is. The list is only emptied when startSelection begins
         * the next round.
         */
        fun exitSelectionMode() {
            selectionMode = false
            selectionListener?.onSelectionEnded()
        }

        fun isSelected(message: ChatMessage) = selectedMessages.contains(message)
        fun isSelectionMode() = selectionMode

        /**
         * Any type other than TEXT maps to a file code. For example, a file message from OTHER
         * gives 101. The when has no else, so MessageSender must have only ME and OTHER for this
         * expression to compile.
         */
        override fun getItemViewType(position: Int): Int {
            val message = getItem(position)
            return when (message.sender()) {
                MessageSender.ME -> {
                    if (message.type() == MessageType.TEXT) {
                        meTextType
                    } else {
                        meFileType
                    }
                }
                MessageSender.OTHER -> {
                    if (message.type() == MessageType.TEXT) {
                        otherTextType
                    } else {
                        otherFileType
                    }
                }
            }
        }

        fun setSelectionListener(listener: SelectionListener) {
            this.selectionListener = listener
        }
    }

    abstract class BaseMessageHolder(itemView: View) : ViewHolder(itemView) {
        abstract fun bind(message: ChatMessage, adapter: MessageAdapter)
    }

    class TextMessageHolder(itemView: View) : BaseMessageHolder(itemView) {
        private val tvMessage: TextView = itemView.findViewById(R.id.message_text)
        private val checkBox: CheckBox = itemView.findViewById(R.id.message_checkbox)

        override fun bind(message: ChatMessage, adapter: MessageAdapter) {
            checkBox.visibility = if (adapter.isSelectionMode()) View.VISIBLE else View.GONE
            // The listener is cleared before isChecked is set. Otherwise a recycled holder's old
            // listener would fire with the previous message and add it to, or remove it from, the
            // selection.
            checkBox.setOnCheckedChangeListener(null)
            checkBox.isChecked = adapter.isSelected(message)
            checkBox.setOnCheckedChangeListener { _, isChecked ->
                if (isChecked) {
                    adapter.addToSelection(message)
                } else {
                    adapter.removeFromSelection(message)
                }
            }

            tvMessage.text = message.text()
            // Outside selection mode a tap does nothing. Inside it, toggle() fires the checked
            // listener above, and that listener is what updates the adapter's selection.
            itemView.setOnClickListener {
                if (adapter.isSelectionMode()) {
                    checkBox.toggle()
                }
            }
            // The text view receives its own clicks, so it needs the same handler as the row.
            tvMessage.setOnClickListener {
                if (adapter.isSelectionMode()) {
                    checkBox.toggle()
                }
            }
            // Returning true consumes the long press, so no click is delivered after it.
            tvMessage.setOnLongClickListener {
                val dialog = BottomSheet.Builder(tvMessage.context as Activity).k(R.menu.msg_context)
                    .j { _, which ->
                        when (which) {
                            R.id.item_msg_copy -> {
                                val clipboardManager =
                                    tvMessage.context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                                val clipData = ClipData.newPlainText("message", message.text())
                                clipboardManager.setPrimaryClip(clipData)
                                Toast.makeText(
                                    tvMessage.context,
                                    R.string.clipboard_copied_text_message,
                                    Toast.LENGTH_SHORT
                                ).show()
                            }
                            R.id.item_msg_delete -> {
                                // Deletion goes through MessageActions; this holder does not
                                // remove the item from the adapter itself.
                                MessageActions.delete(message)
                            }
                            R.id.item_msg_select -> {
                                // Order matters here: startSelection replaces the selected list,
                                // so adding the message first would lose it.
                                adapter.startSelection()
                                adapter.addToSelection(message)
                                adapter.h()
                            }
                            R.id.item_msg_delete_all -> {
                                showDeleteDialog(tvMessage.context)
                            }
                        }
                    }.i()
                dialog.show()
                true
            }
        }

        /**
         * Confirming dismisses the dialog and then calls MessageActions.confirmDelete; cancel only
         * dismisses it.
         */
        private fun showDeleteDialog(context: Context) {
            val builder = AlertDialog.Builder(context)
                .h(R.string.msg_delete_all_confirm)
                .o(R.string.ok) { dialog, _ ->
                    dialog.dismiss()
                    MessageActions.confirmDelete()
                }
                .j(R.string.cancel) { dialog, _ ->
                    dialog.dismiss()
                }
                .d(false)
            val dialog = builder.a()
            dialog.show()
        }
    }

    class FileMessageHolder(itemView: View) : BaseMessageHolder(itemView) {
        private val messageText: TextView = itemView.findViewById(R.id.tv_file_name)

        /**
         * Binds only the file name. File rows have no checkbox or click handling, so they cannot
         * be selected, and the adapter parameter goes unused.
         */
        override fun bind(message: ChatMessage, adapter: MessageAdapter) {
            messageText.text = message.fileName()
        }
    }

    interface MessageLongClickListener {
    }

    /**
     * These callbacks are called from startSelection and exitSelectionMode, and only when a
     * listener has been set through setSelectionListener.
     */
    interface SelectionListener {
        fun onSelectionStarted()
        fun onSelectionEnded()
    }
}
