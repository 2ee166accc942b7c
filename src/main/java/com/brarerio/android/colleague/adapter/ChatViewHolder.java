/*
 * Holds a chat row's avatar and text views; ChatMessageAdapter stores it as the row's tag so
 * recycled rows skip lookups.
 */
package com.brarerio.android.colleague.adapter;

import android.widget.ImageView;
import android.widget.TextView;

class ChatViewHolder{
    final ChatMessageAdapter adapter;
    ImageView avatarView;
    TextView contentText;
    
    ChatViewHolder(ChatMessageAdapter parent){
    	this.adapter = parent;
    }
}
