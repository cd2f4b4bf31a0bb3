/*
 * A mutable message object: type picks the meaning and data carries the payload, boxed when
 * primitive.
 */
package unnamed;

/**
 * An EventBus message to the pages; type 4: the node list was reloaded (data: Boolean success).
 */
public class UiNotifyEvent {
    public int type;
    public Object data;

    public UiNotifyEvent(int type, Object data) {
        this.type = type;
        this.data = data;
    }
}
