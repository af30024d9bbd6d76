/*
 * Declares a single method, source, that returns a MessageEditClickListener.
 */
package app.parcel;

import app.message.MessageEditClickListener;

public interface Sourced {

    MessageEditClickListener source();

}
