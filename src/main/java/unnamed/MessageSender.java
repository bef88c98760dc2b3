package unnamed;

/** Who wrote a chat message: this phone (ME, stored as 0) or the browser (OTHER, stored as 1). */
public enum MessageSender {
    /**
     * ME must stay 0 and OTHER 1 in storage, or stored messages are read with the wrong sender.
     */
    ME,
    OTHER
}
