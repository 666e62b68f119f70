// Stand-in for an AndroidX emoji2 internal (invented name; emoji2 is not in this build): the emoji factory that SimpleSqlQuery.createDefault pairs with a TextStyleFactory; nothing calls into it.
package text;

public class EmojiFactory {
}
