/*
 * Connects two framework KeyboardView widgets to one EditText and shows or hides a shared keyboard
 * container with an animation. The setup method KeyboardUtil has to be called first, because it is
 * the only place that sets the context, the EditText and the container. It gives each view a
 * layout and a listener. Only the second view's listener edits text. That listener also sets press
 * flags, which callers read through the getters and which a release or any swipe clears.
 */
package net.zalrodor.zenvivel.inputmethod;

import android.app.Activity;
import android.content.Context;
import android.inputmethodservice.Keyboard;
import android.inputmethodservice.KeyboardView;
import android.text.Editable;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.EditText;

import net.zalrodor.zenvivel.R;
import net.zalrodor.zenvivel.utils.DebugLog;

public class KeyBoardUtil {
	private View keyboard;
	private boolean isdeletePress;
	private Context ctx;
	private boolean isSymboePress;
	private EditText ed;
	/**
	 * This is declared with a void return type, so it is an ordinary method and does not run on
	 * construction. Until it is called, keyboard, ctx and ed are null.
	 */
	public void KeyboardUtil(Activity act,Context ctx, EditText edit,int resId1,int resId2) {
		this.ctx=ctx;
		this.ed=edit;
		Keyboard k1= new Keyboard(ctx,R.xml.base_keyboard_1);
		Keyboard k3 = new Keyboard(ctx, R.xml.base_keyboard_3);
		keyboard = act.findViewById(R.id.key_board);
		KeyboardView keyboardView= act.findViewById(resId1);
		keyboardView.setKeyboard(k1);
		keyboardView.setEnabled(true);
		keyboardView.setPreviewEnabled(false);
		keyboardView.setOnKeyboardActionListener(listener1);
		KeyboardView keyboardView2= act.findViewById(resId2);
		keyboardView2.setKeyboard(k3);
		keyboardView2.setEnabled(true);
		keyboardView2.setPreviewEnabled(false);
		keyboardView2.setOnKeyboardActionListener(listener2);
	}
	
	/**
	 * Every callback here is empty, so keys from the view at resId1 neither change the text nor
	 * touch the flags.
	 */
	private KeyboardView.OnKeyboardActionListener listener1 = new KeyboardView.OnKeyboardActionListener() {
		
		@Override
		public void swipeUp() {
			
		}
		
		@Override
		public void swipeRight() {
			
		}
		
		@Override
		public void swipeLeft() {
			
		}
		
		@Override
		public void swipeDown() {
			
		}
		
		@Override
		public void onText(CharSequence text){
			
		}
		
		@Override
		public void onRelease(int primaryCode) {
			
		}
		
		@Override
		public void onPress(int primaryCode) {
			
		}
		
		@Override
		public void onKey(int primaryCode, int[] keyCodes) {
			
		}
	};
	
	private KeyboardView.OnKeyboardActionListener listener2= new KeyboardView.OnKeyboardActionListener() {
		@Override
		public void swipeUp() {
			isdeletePress = false;
			isSymboePress = false; 
			DebugLog.i("swipeUp");
		}
		
		@Override
		public void swipeRight() {
			isdeletePress = false;
			isSymboePress = false; 
			DebugLog.i("swipeRight");
		}
		
		@Override
		public void swipeLeft() {
			isdeletePress = false;
			isSymboePress = false; 
			DebugLog.i("swipeLeft");
		}
		
		@Override
		public void swipeDown() {
			isdeletePress = false;
			isSymboePress = false; 
			DebugLog.i("swipeDown");
		}
		
		@Override
		public void onText(CharSequence text){
			DebugLog.i("onText");
		}
		
		@Override
		public void onRelease(int primaryCode) {
			// Both flags are cleared on each release, so a flag raised in onPress stays true only
			// while its key is held.
			isdeletePress = false;
			isSymboePress = false; 
		}
		
		@Override
		public void onPress(int primaryCode) {
			DebugLog.i("onPress:"+primaryCode);
			// Only codes 45 and -5 raise a flag; any other press leaves both flags as they were.
			if(primaryCode==45){
				isSymboePress = true;
			}else if(primaryCode==-5) {
				isdeletePress = true;
			}
		}
		
		@Override
		public void onKey(int primaryCode, int[] keyCodes) {
			// Edits happen at the selection start. Code -5 removes the character just before it,
			// and any other code is cast to a char and inserted there. For example, with "abc" and
			// the cursor at 3, code -5 deletes index 2 and leaves "ab"; with the cursor at 0
			// nothing is deleted.
			Editable editable = ed.getText();
			int start = ed.getSelectionStart();
			if (editable != null) {
				if (primaryCode == -5) {
					if (editable.length() > 0) {
						if (start > 0) {
							editable.delete(start - 1, start);
						}
					}

				} else {
					editable.insert(start, Character.toString((char) primaryCode));
				}
			}
		}
	
	};
	//显示软键盘
	public void showKeyboard(){
		// The animation is loaded and started only while the container is not yet visible, so
		// repeated calls don't restart it.
		if(keyboard.getVisibility()!=View.VISIBLE){
			Animation animation = AnimationUtils.loadAnimation(ctx, R.anim.input_show_anim);
			keyboard.setAnimation(animation);
			animation.start();
			keyboard.setVisibility(View.VISIBLE);
		}
	}
	//隐藏软键盘
	public void hideKeyboard(){
		// There is no visibility check here, so the hide animation plays even when the container
		// is already gone.
		keyboard.setVisibility(View.GONE);
		Animation animation = AnimationUtils.loadAnimation(ctx, R.anim.input_hide_anim);
		keyboard.setAnimation(animation);
		animation.start();
	}

	public boolean isdeletePress() {
		return isdeletePress;
	}

	public void setIsdeletePress(boolean isdeletePress) {
		this.isdeletePress = isdeletePress;
	}

	public boolean isSymboePress() {
		return isSymboePress;
	}

	public void setSymboePress(boolean isSymboePress) {
		this.isSymboePress = isSymboePress;
	}
	
}
