/*
 * Holds a type and a name string; PayItem keeps a list of these.
 */
package assistant.common.pay;

public class Contract {
    public String type;
    public String name;

    public Contract() {

    }
}
