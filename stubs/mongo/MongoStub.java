// Stand-in for a MongoDB server: mongo-java-server with its in-memory backend on 127.0.0.1 and the port given
// as the first argument (default 27017), until the process is killed. start.sh beside this file runs it.
import de.bwaldvogel.mongo.MongoServer;
import de.bwaldvogel.mongo.backend.memory.MemoryBackend;

public class MongoStub {

    public static void main(String[] args) {
        new MongoServer(new MemoryBackend()).bind("127.0.0.1", args.length > 0 ? Integer.parseInt(args[0]) : 27017);
    }

}
