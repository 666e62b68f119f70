/*
 * Holds one Object whose role depends on use: a Context for createHelper, an Event for attach, or
 * the description string parsed from a JSON error object.
 */
package app.solnonia.data;

import android.content.Context;
import android.util.JsonReader;

import java.io.IOException;

import core.BuilderModifier;
import core.ContextHelper;
import core.EnvelopeBuilder;
import core.Event;
import core.HelperFactory;

public class ErrorResponse implements BuilderModifier, HelperFactory {

	public Object description;

	public ErrorResponse(Object description) {
		this.description = description;
	}

	@Override
	public Object createHelper() {
		return new ContextHelper((Context) description);
	}

	@Override
	public void attach(EnvelopeBuilder envelopeBuilder) {
		envelopeBuilder.setEvent((Event) description);
	}

	public ErrorResponse(JsonReader reader) throws IOException {
		reader.beginObject();
		String parsedDescription = "";
		while (reader.hasNext()) {
			String name = reader.nextName();
			// Every field is consumed: code is read and dropped, unknown fields are skipped, and
			// description stays empty when absent, so endObject finds the reader at the object's
			// close.
			switch (name) {
				case "code":
					reader.nextInt();
					break;

				case "description":
					parsedDescription = reader.nextString();
					break;

				default:
					reader.skipValue();
					break;
			}
		}
		reader.endObject();
		description = parsedDescription;
	}
}
