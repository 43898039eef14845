/*
 * Static index checks that return the index or throw IndexOutOfBoundsException with a message
 * built by lenientFormat, plus a lazily created shared cache queried for a provider. The position
 * checks share badPositionIndex for their messages, and every check throws
 * IllegalArgumentException instead when size is negative and the failing index is not.
 */
package app.encoding;

import androidx.annotation.Nullable;
import app.util.text.StringHelper;

import java.util.logging.Level;
import java.util.logging.Logger;

public final class Preconditions{
    /**
     * Created on first use inside getProvider, under the class lock.
     */
    @Nullable
    private static ObjectCache instance;

    /**
     * Valid range is 0 to size minus one; for index 5 and size 3 the message is "index (5) must be
     * less than size (3)".
     */
    public static int checkElementIndex(int index,int size,String message){
        if(index>=0&&index<size)return index;
        String text;
        if(index>=0){
            if(size<0)throw new IllegalArgumentException(StringHelper.concatCapacityStringInt(26,"negative size: ",size));
            text=lenientFormat("%s (%s) must be less than size (%s)","index",index,size);
        }else{
            text=lenientFormat("%s (%s) must not be negative","index",index);
        }
        throw new IndexOutOfBoundsException(text);
    }

    public static void checkPositionIndexes(int start,int end,int size){
        // Needs 0 <= start <= end <= size; start is reported first, then end, then order, e.g.
        // start 4, end 2, size 5 gives "end index (2) must not be less than start index (4)".
        if(start<0||end<start||end>size)throw new IndexOutOfBoundsException(start>=0&&start<=size?(end>=0&&end<=size?lenientFormat("end index (%s) must not be less than start index (%s)",Integer.valueOf(end),Integer.valueOf(start)):badPositionIndex(end,size,"end index")):badPositionIndex(start,size,"start index"));
    }

    private static String badPositionIndex(int index,int size,String desc) {
        if(index<0)return lenientFormat("%s (%s) must not be negative",desc,Integer.valueOf(index));
        if(size>=0)return lenientFormat("%s (%s) must not be greater than size (%s)",desc,Integer.valueOf(index),Integer.valueOf(size));
        throw new IllegalArgumentException(StringHelper.concatCapacityStringInt(26,"negative size: ",size));
    }

    /**
     * Unlike checkElementIndex, index equal to size passes.
     */
    public static int checkPositionIndex(int index,int size,String message){
        if(index<0||index>size)throw new IndexOutOfBoundsException(badPositionIndex(index,size,"index"));
        return index;
    }

    /**
     * Replaces each args entry in place with its string form; a toString that throws is logged and
     * replaced by a marker naming the class, identity hash and exception.
     */
    public static String lenientFormat(String template,@Nullable Object...args){
        String templateStr=template;
        int i=0;
        for(;i<args.length;++i){
            Object arg=args[i];
            String argStr;
            if(arg==null)argStr="null";
            else{
                try {
                    argStr=arg.toString();
                }
                catch (Exception e){
                    String objectToString=arg.getClass().getName()+'@'+Integer.toHexString(System.identityHashCode(arg));
                    Logger.getLogger("com.google.common.base.Strings").logp(Level.WARNING,"com.google.common.base.Strings","lenientToString","Exception during lenientFormat for ".concat(objectToString),e);
                    String className=e.getClass().getName();
                    argStr="<"+objectToString+" threw "+className+">";
                }
            }
            args[i]=argStr;
        }
        // Sized for the template plus about 16 characters per argument.
        StringBuilder builder=new StringBuilder(templateStr.length()+16*args.length);
        int templateIdx=0;
        i=0;
        // Stops at the first missing "%s", so extra placeholders stay as literal text.
        while(i<args.length){
            int placeholderIdx=templateStr.indexOf("%s",templateIdx);
            if(placeholderIdx==-1)break;
            builder.append(templateStr,templateIdx,placeholderIdx);
            int j=i+1;
            builder.append(args[i]);
            templateIdx=placeholderIdx+2;
            i=j;
        }
        builder.append(templateStr,templateIdx,templateStr.length());
        // Leftover arguments are appended in brackets, so lenientFormat("a %s", 1, 2) gives "a 1
        // [2]".
        if(i<args.length){
            builder.append(" [");
            int j=i+1;
            builder.append(args[i]);
            i=j;
            while(i<args.length){
               j=i+1;
               builder.append(", ");
               builder.append(args[i]);
               i=j;
            }
            builder.append(']');
        }
        return builder.toString();
    }

    public static Provider2 getProvider(){
        Provider2 provider;
        synchronized(Preconditions.class){
            // Spec is enabled with level 1 and is built before the cache is touched.
            ConfigSpecBuilder specBuilder=new ConfigSpecBuilder();
            specBuilder.init();
            specBuilder.setEnabled(true);
            specBuilder.setLevel(1);
            ConfigSpec spec=specBuilder.build();
            // Reentrant on the same monitor already held, so this nested block cannot deadlock.
            synchronized(Preconditions.class){
                if(instance==null)instance=new ObjectCache();
                provider=(Provider2)instance.get(spec);
            }
        }
        return provider;
    }
}
