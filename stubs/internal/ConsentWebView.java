// Stand-in for a UMP internal (invented name): the consent form's page; its answer button works once the page is told the message is presented.
package internal;

import android.content.Context;
import android.graphics.Color;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

public class ConsentWebView extends LinearLayout {
    public final Button answer;

    public ConsentWebView(Context context, ConsentDialogForm form) {
        super(context);
        setOrientation(VERTICAL);
        setBackgroundColor(Color.WHITE);
        TextView message = new TextView(context);
        message.setText("Esta aplicación usa datos de tu dispositivo para mostrar anuncios.");
        addView(message);
        answer = new Button(context);
        answer.setId(android.R.id.button1);
        answer.setText("Aceptar");
        answer.setEnabled(false);
        answer.setOnClickListener(v -> {
            form.store.setStatus(3);
            form.dismiss(null);
        });
        addView(answer);
    }

    public void sendEvent(String name, String data) {
        if ("UMP_messagePresented".equals(name)) answer.setEnabled(true);
    }
}
