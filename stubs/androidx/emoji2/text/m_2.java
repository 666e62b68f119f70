// Stand-in for an AndroidX emoji2 internal (obfuscated name; emoji2 is not in this build): the emoji factory that SimpleSqlQuery.createDefault pairs with a TextStyleFactory; nothing calls into it.
package androidx.emoji2.text;

public class m_2 {
}
