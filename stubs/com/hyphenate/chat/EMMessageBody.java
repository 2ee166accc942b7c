// Stand-in for the chat service: the body of a message (text or command).
package com.hyphenate.chat;

public abstract class EMMessageBody {
}
