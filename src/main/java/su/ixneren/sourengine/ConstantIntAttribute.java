/*
 * An int attribute fixed at construction. The constructor passes the constant's decimal text, a
 * class-wide name and an owner read from a static field through MemberLookup up to IntAttribute,
 * then writes the constant into a field by reflection. setValue refuses every change, and get
 * returns the stored field directly.
 */
package su.ixneren.sourengine;

public class ConstantIntAttribute extends IntAttribute {

    private static final String name;

    // The name is stored encoded and decoded once when the class loads.
    static {
        // Each character is XORed with a key chosen by its index modulo 7, so the seven keys
        // repeat every seven characters.
        char[] chars = "".toCharArray();
        for (int i = 0; i < chars.length; i++) {
            int key;
            switch (i % 7) {
                case 0:
                    key = 20;
                    break;
                case 1:
                    key = 43;
                    break;
                case 2:
                    key = 57;
                    break;
                case 3:
                    key = 61;
                    break;
                case 4:
                    key = 93;
                    break;
                case 5:
                    key = 42;
                    break;
                default:
                    key = 9;
                    break;
            }
            chars[i] = (char) (chars[i] ^ key);
        }
        // Interning makes every instance share one String object for the name.
        name = new String(chars).intern();
    }

    /**
     * The owner is read with get(null) from a static field; reflective get and setInt can throw
     * IllegalAccessException, which is why the constructor declares it.
     */
    public ConstantIntAttribute(int constant) throws IllegalAccessException {
        super(String.valueOf(constant), ConstantIntAttribute.name, (AttributeOwner) MemberLookup.field(-5956899967242801322L, 23489280191570L).get(null));
        MemberLookup.field(-6009235425300564058L, 23489280191570L).setInt(this, constant);
    }

    @Override
    public void setValue(String value) {
        // IntAttribute.set goes through setValue, so it throws here too.
        throw new UnsupportedOperationException();
    }

    @Override
    public int get() {
        // Skips the reflective call that IntAttribute.get makes before returning the field.
        return value;
    }

}
